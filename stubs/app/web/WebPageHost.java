package app.web;

/** Stand-in for the Alipay SDK's H5 window callback that a page's buttons reach. */
public interface WebPageHost {
    void goBack();
}
