package R4;

import kotlin.jvm.functions.Function0;

/** Stand-in for share_plus's lazy FileProvider authority: the app's package name + ".flutter.share_provider". */
public class AuthoritySupplier implements Function0 {
    public final share.SharePlusHandler share;

    public AuthoritySupplier(share.SharePlusHandler share, int kind) {
        this.share = share;
    }

    @Override
    public Object invoke() {
        return ((android.content.Context) share.first).getPackageName() + ".flutter.share_provider";
    }
}
