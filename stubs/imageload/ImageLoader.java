/** Stand-in for the Alliance SDK's image loader: a singleton with its worker executor. */
package imageload;

import java.util.concurrent.Executors;

public class ImageLoader {
    static ImageLoader instance;
    public final Object executor = Executors.newSingleThreadExecutor();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }
}
