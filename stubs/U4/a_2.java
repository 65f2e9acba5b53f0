package U4;

import android.content.Context;

import io.dcloud.ads.core.v2.feed.DCFeedAd;
import io.dcloud.ads.core.v2.feed.DCFeedAdLoadListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for uni-ad's feed-ad loader (R8 name U4.a): a slot with an adpid gives count ads. */
public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public void load(T4.a_2.Slot slot, DCFeedAdLoadListener listener) {
        if (slot.adpid == null || slot.adpid.isEmpty()) {
            listener.onError(-5001, "adpid is empty");
            return;
        }
        List<DCFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.count; i++) {
            ads.add(new DCFeedAd(context, slot.adpid));
        }
        listener.onFeedAdLoad(ads);
    }
}
