/*
 * Serves method calls from the MainActivity by comparing the string call.a against the names that
 * the instance's mode accepts. The four groups are the initial link, frame stitching, an
 * environment report, and version lookup with URL opening. onMethodCall delegates to handleCall
 * and turns a PackageManager.NameNotFoundException into package_not_found passed to result's b.
 * Unrecognised names get result.a(). Every reply goes through result cast to I4.i, so the N5.o_2
 * passed in must be an I4.i.
 */
package ads;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.webkit.WebView;

import cn.coleai.sonar.MainActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.List;
import java.util.Map;

public final class NativeMethodHandler implements N5.n_2 {
    /**
     * Fixed at construction: 0 serves getInitialLink, 1 serves stitch, 2 serves getEnvironment,
     * and any other value serves getVersion and openUrl.
     */
    public final int mode;
    public final MainActivity activity;

    public NativeMethodHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onMethodCall(N5.m_2 call, N5.o_2 result) {
        try {
            handleCall(call, result);
        } catch (PackageManager.NameNotFoundException e) {
            ((I4.i) result).b("package_not_found", e.getMessage(), null);
        }
    }

    /**
     * Declares NameNotFoundException so that the two getPackageInfo lookups can leave it to
     * onMethodCall. Any other exception, such as a ClassCastException from a wrongly typed
     * argument, propagates out of onMethodCall.
     */
    private void handleCall(N5.m_2 call, N5.o_2 result) throws PackageManager.NameNotFoundException {
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                if (Intrinsics.areEqual(call.a, "getInitialLink")) {
                    ((I4.i) result).c(mainActivity.initialLink);
                    // Clearing the link after replying makes it one-shot: a second getInitialLink
                    // call replies with null.
                    mainActivity.initialLink = null;
                } else {
                    ((I4.i) result).a();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                // A missing jpeg_quality defaults to 36 and is then passed through RangesKt.coerceIn with
                // 15 and 85. A value that is not a Number throws ClassCastException.
                Number quality = (Number) call.a("jpeg_quality");
                // For example, a jpeg_quality of 100 becomes 85 and a value of 10 becomes 15.
                int jpegQuality = RangesKt.coerceIn(quality != null ? quality.intValue() : 36, 15, 85);
                if (Intrinsics.areEqual(call.a, "stitch")) {
                    List<byte[]> frames = (List<byte[]>) call.a("frames");
                    // A missing frames argument falls back to an empty list rather than null.
                    List<byte[]> actualFrames = frames != null ? frames : CollectionsKt.emptyList();
                    Number columns = (Number) call.a("columns");
                    // columns defaults to 3 and is clamped to 1..3, so 5 becomes 3 and 0 becomes
                    // 1.
                    int columnCount = RangesKt.coerceIn(columns != null ? columns.intValue() : 3, 1, 3);
                    final ScreenCaptureTask task = new ScreenCaptureTask(actualFrames, mainActivity, columnCount, jpegQuality, (I4.i) result);
                    // No reply is sent here. ScreenCaptureTask runs on a fresh thread and replies
                    // later by posting tasks to the activity's UI thread.
                    new Thread(task).start();
                } else {
                    ((I4.i) result).a();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                if (!Intrinsics.areEqual(call.a, "getEnvironment")) {
                    ((I4.i) result).a();
                } else {
                    // Looks up this app's own package; a NameNotFoundException is answered as
                    // package_not_found by onMethodCall.
                    PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // WebView.getCurrentWebViewPackage exists from API 26, so on older releases
                    // webview_package and webview_version are null.
                    PackageInfo webViewPackage = sdkInt >= 26 ? WebView.getCurrentWebViewPackage() : null;
                    
                    Float refreshRate = null;
                    // From API 30 the refresh rate comes from the activity's own Display, which
                    // can be null and then leaves the entry null. Earlier releases read the window
                    // manager's default display.
                    if (sdkInt >= 30) {
                        Display display = mainActivity.getDisplay();
                        if (display != null) {
                            refreshRate = display.getRefreshRate();
                        }
                    } else {
                        refreshRate = mainActivity.getWindowManager().getDefaultDisplay().getRefreshRate();
                    }
                    
                    // getLongVersionCode is used from API 28 and the int versionCode before that;
                    // either way app_build is sent as a decimal string.
                    String versionCodeString = sdkInt >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
                    
                    String versionName = packageInfo.versionName;
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    String androidRelease = Build.VERSION.RELEASE;
                    String webViewPackageName = webViewPackage != null ? webViewPackage.packageName : null;
                    String webViewVersionName = webViewPackage != null ? webViewPackage.versionName : null;
                    
                    Pair[] pairs = new Pair[] {
                            new Pair("app_version", versionName),
                            new Pair("app_build", versionCodeString),
                            new Pair("device_manufacturer", manufacturer),
                            new Pair("device_model", model),
                            new Pair("android_sdk", sdkInt),
                            new Pair("android_release", androidRelease),
                            new Pair("display_refresh_rate_hz", refreshRate),
                            new Pair("webview_package", webViewPackageName),
                            new Pair("webview_version", webViewVersionName)
                    };
                    
                    // Values may be null. android_sdk stays an Integer and display_refresh_rate_hz
                    // a Float.
                    Map environment = MapsKt.mapOf(pairs);
                    ((I4.i) result).c(environment);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.a;
                if (Intrinsics.areEqual(method, "getVersion")) {
                    PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
                    // Unlike getEnvironment, versionCode is sent as a Long, widened from the int
                    // field before API 28.
                    long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                    Pair[] pairs = new Pair[] {
                            new Pair("versionName", packageInfo.versionName),
                            new Pair("versionCode", versionCode)
                    };
                    Map versionMap = MapsKt.mapOf(pairs);
                    ((I4.i) result).c(versionMap);
                } else if (Intrinsics.areEqual(method, "openUrl")) {
                    String url = (String) call.a("url");
                    Uri uri = url != null ? Uri.parse(url) : null;
                    // Only the exact lowercase schemes http and https pass, because Uri keeps the
                    // scheme as written. A missing url, a string without a scheme, or an uppercase
                    // scheme all get invalid_url.
                    if (uri != null && (Intrinsics.areEqual(uri.getScheme(), "http") || Intrinsics.areEqual(uri.getScheme(), "https"))) {
                        // Any failure to start the VIEW activity, such as no app handling the URI,
                        // is passed to result's b as open_url_failed instead of propagating.
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            mainActivity.startActivity(intent);
                            ((I4.i) result).c(null);
                        } catch (Throwable error) {
                            ((I4.i) result).b("open_url_failed", error.getMessage(), null);
                        }
                    } else {
                        ((I4.i) result).b("invalid_url", "A valid HTTP(S) URL is required", null);
                    }
                } else {
                    ((I4.i) result).a();
                }
            }
        }
    }
}
