/** Stand-in for OkHttp's Protocol. */
package http;

public enum Protocol {
    HTTP_1_1
}
