package G;

/** Stand-in for androidx.core's Insets: a = left, b = top, c = right, d = bottom. */
public class Insets {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public Insets(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
