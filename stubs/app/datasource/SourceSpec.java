package app.datasource;

/** Stand-in for media3's DataSpec: where a data source opens. */
public class SourceSpec {
    public final String host;
    public final int port;

    public SourceSpec(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
