package apimanager;

import java.util.Set;

import apiconnect.ConnectionHandler;
import app.task.TaskRunnable;
import clients.ApiClient;
import signin.SignInResponse;

/** Stand-in for Play services' sign-in coordinator: the sign-in answer is handled on the manager's thread. */
public class SignInHandler {
    public final ConnectionHandler connectionHandler;
    public final ApiClient signInClient;
    public final Set scopes;

    public SignInHandler(ConnectionHandler connectionHandler, ApiClient signInClient, Set scopes) {
        this.connectionHandler = connectionHandler;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }

    public void onSignInComplete(SignInResponse response) {
        connectionHandler.manager.handler.post(new TaskRunnable(this, response, 21));
    }
}
