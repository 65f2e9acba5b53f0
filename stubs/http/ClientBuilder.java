/** Stand-in for OkHttpClient.Builder. */
package http;

import java.util.List;

public class ClientBuilder {
    public boolean followRedirects = true;
    /**
     * Never read by HttpClient, unlike OkHttp.
     */
    public List<Protocol> protocols;

    public ClientBuilder protocols(List<Protocol> protocols) {
        this.protocols = protocols;
        return this;
    }
}
