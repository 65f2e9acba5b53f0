/** Stand-in for OkHttp's newCall/RealCall: a GET over HttpURLConnection. */
package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class CallFactory {
    final HttpClient client;
    final RequestBuilder request;

    CallFactory(HttpClient client, RequestBuilder request) {
        this.client = client;
        this.request = request;
    }

    public static CallFactory newCall(HttpClient client, RequestBuilder request) {
        return new CallFactory(client, request);
    }

    /**
     * Sends only a GET and may run repeatedly, unlike OkHttp, which allows one execution per call.
     */
    public Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setInstanceFollowRedirects(client.followRedirects);
        for (int i = 0; i < request.headers.size(); i++) {
            connection.addRequestProperty(request.headers.names.get(i), request.headers.values.get(i));
        }
        Response response = new Response();
        response.code = connection.getResponseCode();
        response.message = connection.getResponseMessage();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    response.headers.add(entry.getKey(), value);
                }
            }
        }
        response.body = new Response.Body(response.code >= 400 ? connection.getErrorStream() : connection.getInputStream());
        return response;
    }
}
