/*
 * Covers DispatchTask kinds that relay player events, post state updates through a handler, and
 * track the network type as connectivity changes, with the main looper idled by hand. Player
 * events reach two listener sets on PlayerCore, both recording into events, so last() shows the
 * code and payload of the latest dispatch. The network checks set the shadow's active NetworkInfo,
 * broadcast CONNECTIVITY_ACTION and read the observer's networkType.
 */
package dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.*;
import android.telephony.*;
import common.*;
import java.util.*;
import listeners.*;
import media.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import player.*;
import source.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskMedia3Test {
    final Context context = RuntimeEnvironment.getApplication();
    final PlayerCore core = new PlayerCore();
    final VideoEventForwarder forwarder = new VideoEventForwarder(new PlayerCallbacks(core));
    final List<Object[]> events = new ArrayList<>();

    Object[] last() { return events.get(events.size() - 1); }

    @Test
    public void videoEventsReachTheirListenersWithTheirCodes() {
        // Analytics listeners receive time, code and event, while core listeners have no time and
        // store null there, so index 1 always holds the event code.
        core.analyticsCollector.listeners.add((time, code, event) -> events.add(new Object[] {time, code, event}));
        core.listeners.all.add((code, event) -> events.add(new Object[] {null, code, event}));
        VideoDimensions size = new VideoDimensions(640, 360);
        VideoDimensions[] sunk = new VideoDimensions[1];
        // Kind 0 passes the size straight to the sink held by the output holder.
        new DispatchTask(new callback.WeChatPayState(new VideoOutputHolder(s -> sunk[0] = s)), size, 0).run();
        assertSame(size, sunk[0]);
        PlayerEvent dropped = new PlayerEvent(1026, 3);
        new DispatchTask(forwarder, dropped, 1).run();
        assertEquals(1026, last()[1]);
        assertSame(dropped, last()[2]);
        new DispatchTask(forwarder, size, 2).run();
        assertSame(size, core.videoSize);
        assertEquals(25, last()[1]);
        assertSame(size, ((VideoSizeEvent) last()[2]).size);
        TrackFormat format = new TrackFormat("video/avc");
        // This constructor takes a ReuseEvaluation instead of a kind number; the dispatch stores
        // the format on the core and reports code 1017.
        new DispatchTask(forwarder, format, new ReuseEvaluation()).run();
        assertSame(format, core.videoFormat);
        assertEquals(1017, last()[1]);
        PeriodId playing = new PeriodId("period");
        // The playing period set here is expected to appear in the disabled event's eventTime
        // below.
        core.analyticsCollector.queueTracker.playingPeriod = playing;
        DecoderStats stats = new DecoderStats();
        new DispatchTask(forwarder, stats, 4).run();
        StatsEvent disabled = (StatsEvent) last()[2];
        assertEquals(1020, last()[1]);
        assertSame(stats, disabled.stats);
        assertSame(playing, disabled.eventTime.periodId);
        assertNull(core.videoFormat);
    }

    @Test
    public void audioManagerIsFetchedOnAWorker() {
        com.google.android.gms.internal.play_billing.j_2.b = null;
        assertSame(context.getSystemService(Context.AUDIO_SERVICE), com.google.android.gms.internal.play_billing.j_2.r(context));
    }

    @Test
    public void stateUpdatesArePostedToALiveForegroundOnly() throws Exception {
        StateHolder holder = new StateHolder(1, new HandlerWrapper(new Handler(Looper.getMainLooper())));
        // Kind 21 applies the update to value immediately but posts the shown value, so shownValue
        // lags until the main looper runs.
        new DispatchTask(holder, (webview.StateUpdate) v -> (Integer) v + 1, 21).run();
        assertEquals(2, holder.value);
        assertEquals(1, holder.shownValue);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, holder.shownValue);
        HandlerThread ended = new HandlerThread("ended");
        ended.start();
        Handler endedHandler = new Handler(ended.getLooper());
        // Quitting and joining the thread leaves its looper dead, so the later post goes nowhere
        // and shownValue stays 1 while value still changes.
        ended.quit();
        ended.join();
        StateHolder stale = new StateHolder(1, new HandlerWrapper(endedHandler));
        new DispatchTask(stale, (webview.StateUpdate) v -> 5, 21).run();
        assertEquals(5, stale.value);
        assertEquals(1, stale.shownValue);
    }

    @Test
    public void networkTypeFollowsConnectivityChanges() {
        NetworkTypeObserver observer = new NetworkTypeObserver(context, Runnable::run);
        assertEquals(1, network(observer, null));
        assertEquals(2, network(observer, info(ConnectivityManager.TYPE_WIFI, 0)));
        assertEquals(7, network(observer, info(ConnectivityManager.TYPE_ETHERNET, 0)));
        assertEquals(3, network(observer, info(ConnectivityManager.TYPE_MOBILE, 2)));
        // The display info is set before the subtype-13 broadcast, so the observer can take it
        // into account for the mobile case; the test expects 10.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setTelephonyDisplayInfo(new TelephonyDisplayInfo(13, 3));
        assertEquals(10, network(observer, info(ConnectivityManager.TYPE_MOBILE, 13)));
    }

    static NetworkInfo info(int type, int subtype) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
    }

    int network(NetworkTypeObserver observer, NetworkInfo info) {
        // Each call replaces the active network, broadcasts the change and idles the main looper
        // so the observer's receiver has run before networkType is read.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return observer.networkType;
    }
}
