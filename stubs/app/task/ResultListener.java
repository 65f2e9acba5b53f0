package app.task;

/** Stand-in for the Alipay SDK's app-pay result callback. */
public interface ResultListener {
    void onResult(String result);
}
