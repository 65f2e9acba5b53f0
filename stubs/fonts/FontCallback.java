package fonts;

import android.graphics.Typeface;

/** Stand-in for androidx.core's ResourcesCompat.FontCallback. */
public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
