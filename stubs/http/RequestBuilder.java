/** Stand-in for OkHttp's Request.Builder; build() gives the finished request (this builder's copy). */
package http;

public class RequestBuilder {
    public String url;
    public Headers headers = new Headers();

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder header(String name, String value) {
        headers.set(name, value);
        return this;
    }

    /**
     * Builds even with no URL set, where OkHttp throws.
     */
    public RequestBuilder build() {
        RequestBuilder request = new RequestBuilder().url(url);
        for (int i = 0; i < headers.size(); i++) {
            request.headers.add(headers.names.get(i), headers.values.get(i));
        }
        return request;
    }
}
