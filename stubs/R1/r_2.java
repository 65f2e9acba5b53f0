package R1;

/** Stand-in for the Alipay SDK's H5 web host (R8 name R1.r): b loads a URL or script into its page. */
public interface r_2 {
    void b(String url);
}
