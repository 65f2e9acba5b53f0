package encoding;

/** Stand-in for datatransport's Encoding: the name of a payload's encoding. */
public class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
