package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import emoji.FontConfig;
import emoji.FontMetadataLoader;

/** emoji2's DefaultEmojiCompatConfig.create under the name these files use. */
public class MapBuilder {
    /** The emoji font of a system-installed provider that answers LOAD_EMOJI_FONT, or null if none does. */
    public static FontConfig createEmojiConfig(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Uri fontUri = Uri.parse("content://" + provider.authority + "/emojicompat-emoji-font");
                return new FontConfig(new FontMetadataLoader(context, fontUri));
            }
        }
        return null;
    }
}
