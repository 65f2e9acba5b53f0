package apimanager;

import status.ConnectionStatus;

/** Stand-in for Play services' per-API connection: it keeps the failure its calls are answered with. */
public class ApiConnection {
    public ConnectionStatus failure;
    public Exception failureCause;

    public void onFailed(ConnectionStatus status, Exception cause) {
        failure = status;
        failureCause = cause;
    }
}
