package apiconnect;

import java.util.Set;

import accounts.AccountAccessor;
import apimanager.ApiConnection;
import apimanager.ApiKey;
import apimanager.ApiManager;
import app.task.TaskRunnable;
import clients.ApiClient;
import status.ConnectionStatus;

/** Stand-in for Play services' connection callbacks of one API client: the service binding report and sign-in failures. */
public class ConnectionHandler {
    public final ApiManager manager;
    public final ApiKey apiKey;
    public final ApiClient client;
    public boolean connected;
    public AccountAccessor accessor;
    public Set scopes;

    public ConnectionHandler(ApiManager manager, ApiKey apiKey, ApiClient client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }

    /** The report comes on a binder thread; it is handled on the manager's thread. */
    public void onReportServiceBinding(ConnectionStatus status) {
        manager.handler.post(new TaskRunnable(this, status, 19));
    }

    public void handleConnectionFailure(ConnectionStatus status) {
        ApiConnection connection = (ApiConnection) manager.connections.get(apiKey);
        if (connection != null) {
            connection.onFailed(status, null);
        }
    }
}
