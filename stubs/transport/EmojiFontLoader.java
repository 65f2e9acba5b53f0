package transport;

import android.content.Context;

/** Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader. */
public class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        // The stub only keeps the application context, while emoji2's BackgroundDefaultLoader also
        // loads the emoji font in its load method, which this stub lacks.
        this.context = context.getApplicationContext();
    }
}
