/** Stand-in for an R8-merged callback class; here the Alliance app-info page's icon-load callback. */
package callback;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;

public class WeChatPayState {
    public final ImageView imageView;
    /** The video-size form (dispatch.DispatchTask kind 0): its video output holder. */
    public Object payload;

    public WeChatPayState(Object payload) {
        this.imageView = null;
        this.payload = payload;
    }

    public WeChatPayState(AppInfoViewActivity activity, ImageView imageView, int kind, boolean flag) {
        this.imageView = imageView;
    }

    /** A loaded icon is shown in the icon view. */
    public void onSuccess(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /** A failed icon load hides the icon view. */
    public void onError(Exception e) {
        imageView.setVisibility(View.GONE);
    }
}
