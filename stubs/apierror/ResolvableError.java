package apierror;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ResolvableApiException: a failure the user can resolve. */
public class ResolvableError extends ApiError {
    public ResolvableError(Status status) {
        super(status);
    }
}
