package callbacks;

import java.nio.ByteBuffer;

/** Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback: the emoji font loaded, or why not. */
public interface LoadCallback {
    void onLoaded(ByteBuffer font);

    void onFailed(Throwable throwable);
}
