package signin;

import accounts.AccountResponse;
import status.ConnectionStatus;

/** Stand-in for Play services' sign-in response: the sign-in status and the resolved account. */
public class SignInResponse {
    public final ConnectionStatus status;
    public final AccountResponse accountResponse;

    public SignInResponse(ConnectionStatus status, AccountResponse accountResponse) {
        this.status = status;
        this.accountResponse = accountResponse;
    }
}
