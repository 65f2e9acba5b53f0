package P0;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

/** Stand-in for media3's WakeLockManager (kind 25) and WifiLockManager (kind 26) internals (R8 name P0.b): holds the lock while enabled and asked to stay awake. */
public class b_2 {
    public final Context context;
    public final int kind;
    public Object lock;

    public b_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public synchronized void update(boolean enabled, boolean stayAwake) {
        // media3 logs and skips creating the lock when the system service is null; this stub calls
        // the service with no such check.
        if (enabled && lock == null) {
            if (kind == 26) {
                WifiManager.WifiLock wifiLock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).createWifiLock(3, "ExoPlayer:WifiLockManager");
                wifiLock.setReferenceCounted(false);
                lock = wifiLock;
            } else {
                PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(1, "ExoPlayer:WakeLockManager");
                wakeLock.setReferenceCounted(false);
                lock = wakeLock;
            }
        }
        boolean hold = enabled && stayAwake;
        if (lock instanceof PowerManager.WakeLock) {
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lock;
            if (hold) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        } else if (lock instanceof WifiManager.WifiLock) {
            WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) lock;
            if (hold) {
                wifiLock.acquire();
            } else {
                wifiLock.release();
            }
        }
    }
}
