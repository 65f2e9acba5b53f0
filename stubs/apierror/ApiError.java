package apierror;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException: a failed call's status. */
public class ApiError extends Exception {
    public final Status status;

    public ApiError(Status status) {
        super(String.valueOf(status.a));
        this.status = status;
    }
}
