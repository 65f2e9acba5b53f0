package localpay;

/** Stand-in for the Alipay SDK's holder of the local H5 resource cache. */
public class LocalWebPayHolder {
    public static final LocalWebPayManager instance = new LocalWebPayManager();
}
