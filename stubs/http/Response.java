/** Stand-in for OkHttp's Response with its body (ResponseBody and BufferedSource in one). */
package http;

import java.io.InputStream;

public class Response {
    public int code;
    public String message;
    public Headers headers = new Headers();
    public Body body;

    public String header(String name, String defaultValue) {
        String value = headers.get(name);
        return value != null ? value : defaultValue;
    }

    /**
     * Unlike OkHttp's ResponseBody, it offers no close().
     */
    public static class Body {
        final InputStream stream;

        Body(InputStream stream) {
            this.stream = stream;
        }

        public Body source() {
            return this;
        }

        public InputStream inputStream() {
            return stream;
        }
    }
}
