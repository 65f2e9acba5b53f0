package status;

/** Stand-in for Play services' ConnectionResult: 0 is success, 4 sign-in required, 10 developer error. */
public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{code=" + code + "}";
    }
}
