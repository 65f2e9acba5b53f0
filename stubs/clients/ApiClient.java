package clients;

import java.util.Set;

import accounts.AccountAccessor;

/** Stand-in for Play services' API client (Api.Client): the connection to one Play services API. */
public interface ApiClient {
    boolean requiresAccount();

    void getRemoteService(AccountAccessor accessor, Set scopes);

    Set defaultScopes();

    void disconnectWithReason(String reason);

    void disconnect();
}
