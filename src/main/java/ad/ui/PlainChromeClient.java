package ad.ui;

import android.webkit.WebChromeClient;

/**
 * 普通Chrome客户端
 */
public final class PlainChromeClient extends WebChromeClient {

}
