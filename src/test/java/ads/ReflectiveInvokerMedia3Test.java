/*
 * Checks that a ReflectiveInvoker built on a worker looper takes a device lock when
 * setConnected(true) is called and releases it on false. Each change is run by idling the worker's
 * Robolectric looper, and the lock is then read from the invoker's context. Mode 1 yields a wake
 * lock and mode 2 a Wi-Fi lock. In the tested case, an inactive invoker in mode 1 leaves the lock
 * null.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.wifi.*;
import android.os.*;
import java.time.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReflectiveInvokerMedia3Test {
    /**
     * Shared by both tests. invoker() starts it, so each test calls that helper at most once,
     * because starting a HandlerThread a second time throws.
     */
    final HandlerThread worker = new HandlerThread("locks");

    ReflectiveInvoker invoker(int mode, boolean active) {
        worker.start();
        ReflectiveInvoker invoker = new ReflectiveInvoker(RuntimeEnvironment.getApplication(), worker.getLooper(),
                (looper, callback) -> new c0.C_2(new Handler(looper, callback)), mode);
        invoker.active = active;
        return invoker;
    }

    Object lock(ReflectiveInvoker invoker, boolean connected) {
        invoker.setConnected(connected);
        // The lock is read only after the worker looper has run the queued change. It may be null
        // when no lock was created.
        shadowOf(worker.getLooper()).idle();
        return ((P0.b_2) invoker.context).lock;
    }

    @Test
    public void wakeLockFollowsStayAwakeAndTheWatchdogReleasesIt() throws Exception {
        ReflectiveInvoker invoker = invoker(1, true);
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lock(invoker, true);
        assertTrue(wakeLock.isHeld());
        lock(invoker, false);
        assertFalse(wakeLock.isHeld());
        lock(invoker, true);
        // A task that waits on this latch blocks the worker, so the release that
        // setConnected(false) queues there cannot run.
        CountDownLatch stuck = new CountDownLatch(1);
        new Handler(worker.getLooper()).post(() -> {
            try {
                stuck.await();
            } catch (InterruptedException ignored) {
            }
        });
        invoker.setConnected(false);
        // Advancing the main looper by one second lets the watchdog release the lock instead. The
        // loop below polls for up to about two seconds (200 × 10 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 200 && wakeLock.isHeld(); i++) {
            Thread.sleep(10);
        }
        assertFalse(wakeLock.isHeld());
        // Frees the blocked worker so its thread is not left parked after the test.
        stuck.countDown();
    }

    @Test
    public void wifiLockOnlyWhileActive() {
        assertNull(lock(invoker(1, false), true));
        ReflectiveInvoker wifi = new ReflectiveInvoker(RuntimeEnvironment.getApplication(), worker.getLooper(),
                (looper, callback) -> new c0.C_2(new Handler(looper, callback)), 2);
        wifi.active = true;
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) lock(wifi, true);
        assertTrue(wifiLock.isHeld());
        lock(wifi, false);
        assertFalse(wifiLock.isHeld());
    }
}
