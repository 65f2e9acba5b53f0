/** Stand-in for OkHttpClient, over HttpURLConnection. */
package http;

public class HttpClient {
    public final boolean followRedirects;

    public HttpClient(ClientBuilder builder) {
        this.followRedirects = builder.followRedirects;
    }
}
