package G;

/** Stand-in for androidx.core's WindowInsetsCompat (field a = its impl); app.compat and viewcompat name the same class. */
public class InsetsContainer {
    public final InsetsData a;

    public InsetsContainer(InsetsData data) {
        this.a = data;
    }
}
