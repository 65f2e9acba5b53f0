package apimanager;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Play services' GoogleApiManager: the connection of each API, worked on its handler's thread. */
public class ApiManager {
    public final Map connections = new ConcurrentHashMap();
    public final Handler handler;

    public ApiManager(Looper looper) {
        handler = new Handler(looper);
    }
}
