/*
 * Bundles several unrelated jobs behind five untyped slots (first to fifth), whose meaning depends
 * on which constructor filled them, and each method casts the slots to the layout it expects. The
 * download constructor feeds the APK-install path: it finishes the download notification, sends an
 * ad report and launches the package installer. The text-tree constructor feeds the time-indexed
 * rich-content path: sorted cue times, then bitmap and text items with their styles. The context
 * constructor feeds the share path, which copies files into a private cache directory, picks a
 * MIME type and opens a chooser. Other slot layouts serve a provider-built component graph, a
 * Binder ID lookup and a messenger-backed channel handler.
 */
package share;

import A6.AdDataHolder;

import I4.ResultCallback;

import a6.BinaryMessengerHolder;
import a6.InstanceManager;
import a6.MessageCodec;
import a6.ShareChannelHandler;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import b0.BitmapTextItem;
import b0.TextItemBuilder;

import c0.BinarySearchUtil;

import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import kotlin.Lazy;
import kotlin.LazyKt;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import kotlin.collections.CollectionsKt;

import h1.SpanRemover;
import h1.TextStyleInfo;
import h1.TextTreeBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import javax.inject.Provider;

import kotlin.io.FileSystemException;

import L3.ShareDataSource;

import M1.OpenIdProxy;
import M1.OpenIdStub;

import notification.DownloadNotifier;

import N5.BinaryMessenger;

import scheduling.ShareComponents;

import P3.NetworkListener;

import Q3.EventStoreTask;

import R3.Dispatcher;

import R4.AuthoritySupplier;
import R4.PendingIntentFlagSupplier;
import R4.ShareUnavailableManager;

import K3.ShareCacheStore;

import adwrap.AdDataWrapper;

import D5.ActivityHolder;

import app.media.AdReportManager;

import app.download.DownloadUtils;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;


import builders.NotificationBuilder;

import v.FileProviderUtil;

import kotlin.text.StringsKt;

public final class SharePlusHandler implements Provider, ShareDataSource {
    /**
     * The slots are public and mutable apart from fifth, so getOuid, getMessageHandler or outside
     * code can change them after construction.
     */
    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    /**
     * Every constructor assigns fifth exactly once, because it is final.
     */
    public final Object fifth;

    /**
     * Generic constructor that stores its arguments in order; get() later reads all five as
     * Provider instances.
     */
    public SharePlusHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Expects the download-constructor layout: second is the app name, first the APK file for the
     * notification, third a directory, fourth the ad holder and fifth the activity.
     */
    public final void installDownloadedApk() {
        // While paused or already handled, the only effect is to clear isReady, so no
        // notification, report or installer launch happens.
        if (DownloadUtils.isPaused || DownloadUtils.isReady) {
            DownloadUtils.isReady = false;
            return;
        }
        // Removing the name from pending stops later updateProgress calls from redrawing the
        // progress notification for it.
        DownloadUtils.isStopped = true;
        String appPackName = (String) this.second;
        ArrayList list = DownloadUtils.pending;
        if (list.contains(appPackName)) {
            list.remove(appPackName);
        }
        DownloadNotifier downloadNotifier = DownloadUtils.notifier;
        // The notification is rewritten only when the notifier is enabled and already has a
        // builder from an earlier progress notification.
        if (downloadNotifier.enabled && downloadNotifier.builder != null) {
            NotificationManager notificationManager = (NotificationManager) downloadNotifier.manager;
            if (notificationManager != null) {
                int notificationId = downloadNotifier.notificationId;
                // Cancelling and then notifying with the same id replaces the progress
                // notification with the completion one.
                notificationManager.cancel(notificationId);
                NotificationBuilder notificationBuilder = (NotificationBuilder) downloadNotifier.builder;
                notificationBuilder.contentTitle = NotificationBuilder.limitLength("下载完成，点击安装");
                notificationBuilder.contentText = NotificationBuilder.limitLength(appPackName);
                // Zero max and progress take the progress bar off the rebuilt notification.
                notificationBuilder.progressMax = 0;
                notificationBuilder.progress = 0;
                File file = (File) this.first;
                if (appPackName != null) {
                    NotificationBuilder notificationBuilder2 = (NotificationBuilder) downloadNotifier.builder;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK and 1 is FLAG_GRANT_READ_URI_PERMISSION,
                    // so the installer may read the content URI.
                    intent.addFlags(268435456);
                    intent.addFlags(1);
                    Context context = (SAAllianceWebViewActivity) downloadNotifier.context;
                    intent.setDataAndType(FileProviderUtil.getUriForFile(context, context.getPackageName() + ".NMSSPFileProvider", file), "application/vnd.android.package-archive");
                    // 201326592 is FLAG_IMMUTABLE combined with FLAG_UPDATE_CURRENT, so tapping
                    // the notification opens the installer for this APK.
                    notificationBuilder2.contentIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
                }
                Notification notification = ((NotificationBuilder) downloadNotifier.builder).build();
                // the finished notification may be swiped away
                notification.flags = notification.flags & ~Notification.FLAG_ONGOING_EVENT;
                ((NotificationManager) downloadNotifier.manager).notify(notificationId, notification);
            }
        }
        // Builds one ad-event report from the wrapped ad data; building and sending each have
        // their own try, so a failed build still attempts the send.
        addata.AdDataHolder adDataHolder = (addata.AdDataHolder) this.fourth;
        AdReportManager adReportManager = new AdReportManager();
        SAAllianceAdData adData = ((AdDataWrapper) adDataHolder.wrapper).adData;
        String crequestid = adData.getCrequestid();
        long currentTimeMillis = System.currentTimeMillis();
        long stageTime = System.currentTimeMillis() - AdReportManager.startTime;
        adReportManager.prepare(5, 2, String.valueOf(currentTimeMillis), String.valueOf(stageTime), adData);
        try {
            // stageInfo is created on first use so the stage field can be written even if prepare
            // did not create it.
            if (adReportManager.stageInfo == null) {
                adReportManager.stageInfo = new JSONObject();
            }
            adReportManager.stageInfo.put("stage", 8);
            adReportManager.params.put("crequestid", crequestid);
            JSONObject ext = new JSONObject();
            adReportManager.params.put("sposprice", adData.getAdtype());
            adReportManager.params.put("adtesting", adData.getIstesting());
            adReportManager.params.put("payload", adData.getPayload());
            adReportManager.params.put("sposid", adData.getSposid());
            adReportManager.params.put("spostype", adData.getSpostype());
            adReportManager.params.put("restype", adData.getRestype());
            HashMap params = adReportManager.params;
            String price = adData.getPrice();
            // aecpm defaults to "0"; a price of "1250" becomes 12.5 and is stored as "12.5", while
            // an unparsable price keeps the default.
            String ecpm = "0";
            String emptyTempId = "";
            if (price != null && !price.isEmpty()) {
                try {
                    // price is given in cents
                    ecpm = "" + Float.parseFloat(price) / 100.0F;
                } catch (Exception e) {
                }
            }
            params.put("aecpm", ecpm);
            Material material = adData.getMaterial();
            if (material != null) {
                adReportManager.params.put("ldptype", material.getLdptype());
                adReportManager.params.put("deeplink", material.getDeeplink());
                adReportManager.params.put("desc", material.getDesc());
                adReportManager.params.put("ldp", material.getLdp());
                String videourl = material.getVideourl();
                List imgurl = material.getImgurl();
                // The media URL prefers the video URL, then the first image URL, then an empty
                // string.
                if (videourl != null && !TextUtils.isEmpty(videourl)) {
                    adReportManager.params.put("murl", videourl);
                } else {
                    adReportManager.params.put("murl", imgurl != null && !imgurl.isEmpty() ? imgurl.get(0) : "");
                }
                AdReportManager.appendMaterialInfo(ext, adData);
                adReportManager.params.put("tempid", material.getTempid() != null ? material.getTempid() : emptyTempId);
            }
            AdReportManager.appendRequestInfo(ext, crequestid);
            AdReportManager.appendAdInfo(ext, adData);
            adReportManager.params.put("ext", ext.toString());
            adReportManager.params.put("loadtype", adData.getLoadtype());
        } catch (Exception e) {
            new AdReportManager().reportError("004",
                    new StringBuilder("SAAllianceAdConsoleMessageManager 013: ").append(e.getMessage()).toString(), e);
        }
        // A send failure is reported under its own message number and does not stop the installer
        // launch.
        try {
            adReportManager.send();
        } catch (Exception e2) {
            new AdReportManager().reportError("004",
                    new StringBuilder("SAAllianceAdConsoleMessageManager 014: ").append(e2.getMessage()).toString(), e2);
        }
        String str = (String) this.third;
        // The installer opens only when both the directory and name are non-empty, and it uses the
        // file named second inside third, not the first slot used by the notification.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(appPackName)) {
            Context activity2 = (SAAllianceWebViewActivity) this.fifth;
            File file2 = new File(str, appPackName);
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.addFlags(268435456);
            intent2.addFlags(1);
            String str2 = activity2.getPackageName() + ".NMSSPFileProvider";
            intent2.setDataAndType(FileProviderUtil.getUriForFile(activity2, str2, file2), "application/vnd.android.package-archive");
            activity2.startActivity(intent2);
        }
    }

    /**
     * Converts byte counts to a whole percentage and redraws the notification only when the
     * percentage changes and the name is still pending.
     */
    public final void updateProgress(int total, int current) {
        // Example: total 200 and current 50 give 25 and the label "25%". With total 0, float
        // division gives infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        int percent = (int) (current * 100.0F / total);
        if (DownloadUtils.progress != percent) {
            DownloadUtils.progress = percent;
            // A name already removed by installDownloadedApk gets no further updates, though the
            // stored progress is still updated.
            if (DownloadUtils.pending.contains(this.second)) {
                // A finished transfer shows exactly 100 even if rounding stopped at 99.
                if (current >= total) {
                    DownloadUtils.progress = 100;
                }
                DownloadUtils.notifier.show(null, DownloadUtils.progress, 100, DownloadUtils.progress + "%");
                return;
            }
        }
    }

    @Override // Provider
    public final Object get() {
        // Providers are resolved in the order the ShareComponents constructor takes them.
        Executor executor = (Executor) ((Provider) this.first).get();
        ShareCacheStore shareCacheStore = (ShareCacheStore) ((Provider) this.second).get();
        NetworkListener networkListener = (NetworkListener) ((Provider) this.third).get();
        EventStoreTask eventStoreTask = (EventStoreTask) ((Provider) this.fourth).get();
        Dispatcher dispatcher = (Dispatcher) ((Provider) this.fifth).get();
        return new ShareComponents(executor, shareCacheStore, networkListener, eventStoreTask, dispatcher);
    }

    /**
     * Prefers the activity in second and falls back to the application context in first, so the
     * directory is the same cache-dir child either way.
     */
    public final File getShareCacheDir() {
        Context context = (ActivityHolder) this.second;
        if (context == null) {
            context = (Context) this.first;
        }
        return new File(context.getCacheDir(), "share_plus");
    }

    /**
     * Expects first to be the Binder proxy; second and third cache the package name and signing
     * fingerprint across calls.
     */
    public final String getOuid(Context context) throws RemoteException {
        // The package name defaults to this app's own when it is empty.
        if (TextUtils.isEmpty((String) this.second)) {
            this.second = context.getPackageName();
        }
        if (TextUtils.isEmpty((String) this.third)) {
            String str = (String) this.second;
            Signature[] signatureArr;
            try {
                // 64 is GET_SIGNATURES; an unknown package is logged and leaves the signatures
                // null.
                signatureArr = context.getPackageManager().getPackageInfo(str, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatureArr = null;
            }
            String fingerprint = null;
            // Only the first signature is hashed; with none, or without SHA1, third stays null and
            // is computed again on the next call.
            if (signatureArr != null && signatureArr.length > 0) {
                byte[] byteArray = signatureArr[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(byteArray);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // two hex digits per byte, keeping the leading zero
                            sb.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                        }
                        fingerprint = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                }
            }
            this.third = fingerprint;
        }
        OpenIdStub openIdStub = (OpenIdStub) this.first;
        String packageName = (String) this.second;
        String fingerprint = (String) this.third;
        OpenIdProxy openIdProxy = (OpenIdProxy) openIdStub;
        // Both parcels are recycled in the finally block even when transact or readException
        // throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(fingerprint);
            data.writeString("OUID");
            // Transaction code 1 with flags 0 is a blocking call; readException rethrows any
            // exception the remote side wrote into the reply.
            openIdProxy.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply string is returned as "" so callers never get null.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Relies on second being the ascending, duplicate-free time array from the text-tree
     * constructor; an index equal to the array length is mapped to -1.
     */
    @Override // L3.ShareDataSource
    public final int indexOfTime(long j) {
        long[] jArr = (long[]) this.second;
        int index = BinarySearchUtil.binarySearch(jArr, j, false);
        if (index < jArr.length) {
            return index;
        }
        return -1;
    }

    /**
     * Runs on the UI thread through the Activity when fourth is one, otherwise posts to the main
     * Looper, so the call never blocks the caller.
     */
    public final void runOnMainThread(Runnable runnable) {
        Context context = (Context) this.fourth;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Builds the display items for time j: image items first, in the order collectPairs returns
     * them, then text items in TreeMap key order.
     */
    @Override // L3.ShareDataSource
    public final List buildRichContent(long j) {
        TextTreeBuilder textTreeBuilder = (TextTreeBuilder) this.first;
        ArrayList<Pair> arrayList = new ArrayList<>();
        // The three tree walks share j and the root; fillText fills the style map in fourth that
        // both loops below read.
        textTreeBuilder.collectPairs(j, textTreeBuilder.rootNode, arrayList);
        TreeMap treeMap = new TreeMap();
        textTreeBuilder.collectTexts(j, false, textTreeBuilder.rootNode, treeMap);
        HashMap map = (HashMap) this.fourth;
        textTreeBuilder.fillText(j, (Map) this.third, map, textTreeBuilder.rootNode, treeMap);
        ArrayList arrayList2 = new ArrayList();
        for (Pair pair : arrayList) {
            // Pairs whose image id has no Base64 entry in fifth are skipped; the rest are decoded
            // into a Bitmap and positioned with the region style of the pair's first element.
            String str = (String) ((HashMap) this.fifth).get(pair.second);
            if (str == null) {
                continue;
            }
            byte[] decoded = Base64.decode(str, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            TextStyleInfo textStyleInfo = (TextStyleInfo) map.get(pair.first);
            int alpha = textStyleInfo.alpha;
            float left = textStyleInfo.left;
            int width = textStyleInfo.width;
            float baseline = textStyleInfo.baseline;
            float height = textStyleInfo.height;
            float bitmapHeight = textStyleInfo.bitmapHeight;
            arrayList2.add(new BitmapTextItem(null, null, null, bitmap, left, 0, width, baseline, 0, Integer.MIN_VALUE, -3.4028235E38F, height, bitmapHeight, false, -16777216, alpha, 0.0f, 0));
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            TextStyleInfo textStyleInfo2 = (TextStyleInfo) map.get(entry.getKey());
            TextItemBuilder textItemBuilder = (TextItemBuilder) entry.getValue();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) textItemBuilder.text;
            // Text under each SpanRemover span is deleted before whitespace is tidied.
            for (SpanRemover spanRemover : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), SpanRemover.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(spanRemover), spannableStringBuilder.getSpanEnd(spanRemover), "");
            }
            // collapse runs of spaces into one
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int i2 = i + 1;
                    int i3 = i2;
                    while (i3 < spannableStringBuilder.length() && spannableStringBuilder.charAt(i3) == ' ') {
                        i3++;
                    }
                    // Example: for "a   b" at i=1, i3 stops at 4, so i4=2 and delete(1,3) leaves
                    // "a b".
                    int i4 = i3 - i2;
                    if (i4 > 0) {
                        spannableStringBuilder.delete(i, i4 + i);
                    }
                }
            }
            // These passes drop one leading space, one space after each newline, one trailing
            // space, one space before each newline and one trailing newline, in that order.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            for (int i5 = 0; i5 < spannableStringBuilder.length() - 1; i5++) {
                if (spannableStringBuilder.charAt(i5) == '\n' && spannableStringBuilder.charAt(i5 + 1) == ' ') {
                    spannableStringBuilder.delete(i5 + 1, i5 + 2);
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (int i6 = 0; i6 < spannableStringBuilder.length() - 1; i6++) {
                if (spannableStringBuilder.charAt(i6) == ' ' && spannableStringBuilder.charAt(i6 + 1) == '\n') {
                    spannableStringBuilder.delete(i6, i6 + 1);
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Geometry, size, color and alpha come from the region style under the same key, then
            // the builder produces the item.
            textItemBuilder.left = textStyleInfo2.left;
            textItemBuilder.top = textStyleInfo2.top;
            textItemBuilder.width = textStyleInfo2.width;
            textItemBuilder.baseline = textStyleInfo2.baseline;
            textItemBuilder.height = textStyleInfo2.height;
            textItemBuilder.size = textStyleInfo2.size;
            textItemBuilder.color = textStyleInfo2.color;
            textItemBuilder.alpha = textStyleInfo2.alpha;
            arrayList2.add(textItemBuilder.build());
        }
        return arrayList2;
    }

    /**
     * Shares plain text with an optional subject through a chooser; text must be non-null.
     */
    public final void shareText(String text, String subject) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        if (subject != null) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }
        Context context = (Context) this.first;
        // The lazily computed flags are combined with FLAG_UPDATE_CURRENT, and the broadcast to
        // SharePlusPendingIntent becomes the chooser's IntentSender, which is told which target
        // was picked.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, SharePlusPendingIntent.class), ((Number) ((Lazy) this.fifth).getValue()).intValue() | 0x8000000);
        Intent chooser = Intent.createChooser(intent, null, broadcast.getIntentSender());
        Intrinsics.checkNotNull(chooser);
        startShareIntent(chooser);
    }

    /**
     * With an activity in second the chooser starts for a result; otherwise it starts from the
     * application context.
     */
    public final void startShareIntent(Intent intent) {
        ActivityHolder activityHolder = (ActivityHolder) this.second;
        if (activityHolder != null) {
            // 22643 is the request code that comes back with the activity result.
            activityHolder.startActivityForResult(intent, 22643);
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
        // context.
        intent.addFlags(268435456);
        ShareUnavailableManager shareUnavailableManager = (ShareUnavailableManager) this.third;
        // without an activity no result can be reported, so the pending callback is answered once
        if (shareUnavailableManager.claimed.compareAndSet(false, true)) {
            ResultCallback resultCallback = shareUnavailableManager.callback;
            if (resultCallback != null) {
                resultCallback.invoke("dev.fluttercommunity.plus/share/unavailable");
                shareUnavailableManager.callback = null;
            }
        }
        ((Context) this.first).startActivity(intent);
    }

    /**
     * Returns the i-th distinct cue time; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override // L3.ShareDataSource
    public final long getValue(int i) {
        return ((long[]) this.second)[i];
    }

    @Override // L3.ShareDataSource
    public final int size() {
        // Counts distinct times, since the constructor built the array from a TreeSet.
        return ((long[]) this.second).length;
    }

    /**
     * Copies each source path into the share cache, turns the copies into FileProvider URIs, and
     * shares them, or only text when no paths are given.
     */
    public final void shareFiles(List list, List list2, String str, String str2) throws IOException {
        File file = getShareCacheDir();
        File[] cachedFiles = file.listFiles();
        // Before copying, it deletes each direct child of the cache directory and then the
        // directory itself.
        if (file.exists() && cachedFiles != null && cachedFiles.length != 0) {
            for (File file2 : cachedFiles) {
                file2.delete();
            }
            file.delete();
        }
        ArrayList<Uri> arrayList = new ArrayList<>(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str4 = (String) it.next();
            File file3 = new File(str4);
            boolean insideCacheDir = false;
            // A source whose canonical path starts with the cache path is rejected; if resolving
            // throws, the source is treated as outside and copied.
            try {
                String canonicalPath = file3.getCanonicalPath();
                Intrinsics.checkNotNull(canonicalPath);
                String cacheDirPath = getShareCacheDir().getCanonicalPath();
                Intrinsics.checkNotNullExpressionValue(cacheDirPath, "getCanonicalPath(...)");
                insideCacheDir = canonicalPath.startsWith(cacheDirPath);
            } catch (IOException e) {
                // an unresolvable path is treated as outside the cache dir
            }
            if (insideCacheDir) {
                throw new IOException("Shared file can not be located in '" + getShareCacheDir().getCanonicalPath() + "'");
            }
            File file4 = getShareCacheDir();
            if (!file4.exists()) {
                file4.mkdirs();
            }
            // Copies keep only the source's file name, so two sources with the same name end with
            // the later one replacing the earlier.
            File file5 = new File(file4, file3.getName());
            if (!file3.exists()) {
                throw new FileSystemException(file3, null, "The source file doesn't exist.");
            }
            if (file5.exists() && !file5.delete()) {
                throw new FileSystemException(file3, file5, "Tried to overwrite the destination, but failed to delete it.");
            }
            // A directory source produces only a directory of the same name at the destination;
            // regular files are streamed in 8192-byte chunks.
            if (!file3.isDirectory()) {
                File parentFile = file5.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileInputStream fileInputStream = new FileInputStream(file3);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file5);
                    try {
                        byte[] buffer = new byte[8192];
                        for (int read = fileInputStream.read(buffer); read >= 0; read = fileInputStream.read(buffer)) {
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(fileOutputStream, t);
                        throw t;
                    }
                    fileOutputStream.close();
                } catch (Throwable t) {
                    CloseableKt.closeFinally(fileInputStream, t);
                    throw t;
                }
                fileInputStream.close();
            } else if (!file5.mkdirs()) {
                throw new FileSystemException(file3, file5, "Failed to create target directory.");
            }
            // The URI authority comes from the lazy supplier in fourth, and the context is the
            // activity when present.
            Context uriContext = (ActivityHolder) this.second;
            if (uriContext == null) {
                uriContext = (Context) this.first;
            }
            arrayList.add(FileProviderUtil.getUriForFile(uriContext, (String) ((Lazy) this.fourth).getValue(), file5));
        }
        Context context = (Context) this.first;
        Intent intent = new Intent();
        // With no files and non-blank text, it falls through to a plain text share.
        if (arrayList.isEmpty() && str != null && !StringsKt.isBlank(str)) {
            shareText(str, str2);
            return;
        }
        String mimeType = "*/*";
        if (arrayList.size() == 1) {
            String singleType = list2 == null || list2.isEmpty() ? mimeType : (String) CollectionsKt.first(list2);
            intent.setAction("android.intent.action.SEND");
            intent.setType(singleType);
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(arrayList));
        } else {
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            if (list2 != null && !list2.isEmpty()) {
                if (list2.size() == 1) {
                    mimeType = (String) CollectionsKt.first(list2);
                } else {
                    // narrow to "group/*" when all types share a group, else any type
                    String commonType = (String) CollectionsKt.first(list2);
                    int lastIndex = CollectionsKt.getLastIndex(list2);
                    for (int index = 1; index <= lastIndex; index++) {
                        if (!Intrinsics.areEqual(commonType, list2.get(index))) {
                            if (!getMimeGroup(commonType).equals(getMimeGroup((String) list2.get(index)))) {
                                commonType = "*/*";
                                break;
                            }
                            commonType = getMimeGroup((String) list2.get(index)).concat("/*");
                        }
                    }
                    mimeType = commonType;
                }
            }
            intent.setType(mimeType);
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        }
        // Text and subject are attached to file shares too when present.
        if (str != null) {
            intent.putExtra("android.intent.extra.TEXT", str);
        }
        if (str2 != null) {
            intent.putExtra("android.intent.extra.SUBJECT", str2);
        }
        // 1 is FLAG_GRANT_READ_URI_PERMISSION for the receiving activity.
        intent.addFlags(1);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, SharePlusPendingIntent.class), ((Number) ((Lazy) this.fifth).getValue()).intValue() | 0x8000000);
        Intent intentCreateChooser = Intent.createChooser(intent, null, broadcast.getIntentSender());
        Context packageContext = (ActivityHolder) this.second;
        if (packageContext == null) {
            packageContext = context;
        }
        // 65536 is MATCH_DEFAULT_ONLY; each resolved package is then granted read and write on
        // every copied URI.
        List<ResolveInfo> resolveInfos = packageContext.getPackageManager().queryIntentActivities(intentCreateChooser, 65536);
        Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentActivities(...)");
        // every possible target may read and write the shared files
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            for (Uri uri : arrayList) {
                Context grantContext = (ActivityHolder) this.second;
                if (grantContext == null) {
                    grantContext = context;
                }
                grantContext.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        Intrinsics.checkNotNull(intentCreateChooser);
        startShareIntent(intentCreateChooser);
    }

    /**
     * Leaves the first three slots null and fills fourth and fifth with a fresh lock-like Object
     * and a CallbackAction bound to this instance.
     */
    public SharePlusHandler() {
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = new Object();
        this.fifth = new CallbackAction(this, 0);
    }

    /**
     * Text-tree layout: first is the builder, second the sorted times, third a read-only view of
     * the first map, fourth the style map and fifth the Base64 image map.
     */
    public SharePlusHandler(TextTreeBuilder textTreeBuilder, HashMap map, HashMap map2, HashMap map3) {
        this.first = textTreeBuilder;
        this.fourth = map2;
        this.fifth = map3;
        this.third = Collections.unmodifiableMap(map);
        // TreeSet sorts the collected times ascending and drops duplicates, which the binary
        // search in indexOfTime depends on.
        TreeSet treeSet = new TreeSet();
        int i = 0;
        textTreeBuilder.collectTimes(treeSet, false);
        long[] jArr = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            jArr[i] = (Long) it.next();
            i++;
        }
        this.second = jArr;
    }

    /**
     * The app name goes to second and the directory to third, in the reverse of their parameter
     * order.
     */
    public SharePlusHandler(String str, File file, addata.AdDataHolder adDataHolder, String str2, SAAllianceWebViewActivity sAAllianceWebViewActivity) {
        this.second = str;
        this.first = file;
        this.fourth = adDataHolder;
        this.third = str2;
        this.fifth = sAAllianceWebViewActivity;
    }

    /**
     * Share layout: second starts null until an activity is set, fourth lazily supplies the
     * FileProvider authority and fifth lazily supplies the PendingIntent flags.
     */
    public SharePlusHandler(Context context, ShareUnavailableManager shareUnavailableManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareUnavailableManager, "manager");
        this.first = context;
        this.second = null;
        this.third = shareUnavailableManager;
        AuthoritySupplier authoritySupplier = new AuthoritySupplier(this, 0);
        this.fourth = LazyKt.lazy(authoritySupplier);
        PendingIntentFlagSupplier flagSupplier = new PendingIntentFlagSupplier(0);
        this.fifth = LazyKt.lazy(flagSupplier);
    }

    /**
     * Channel layout: the messenger, an InstanceManager over a codec built from it, the context
     * used by runOnMainThread and a holder; third is filled later by getMessageHandler.
     */
    public SharePlusHandler(BinaryMessenger binaryMessenger, Context context, BinaryMessengerHolder binaryMessengerHolder) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.first = binaryMessenger;
        MessageCodec messageCodec = new MessageCodec(binaryMessenger);
        AdDataHolder adDataHolder = new AdDataHolder(messageCodec);
        this.second = new InstanceManager(adDataHolder);
        this.fourth = context;
        this.fifth = binaryMessengerHolder;
    }

    /**
     * Returns the text before the last slash, so "image/png" gives "image"; null or slash-less
     * input gives "*".
     */
    public static String getMimeGroup(String mimeType) {
        if (mimeType == null || !mimeType.contains("/")) {
            return "*";
        }
        String strSubstring = mimeType.substring(0, mimeType.lastIndexOf("/"));
        Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
        return strSubstring;
    }

    /**
     * Writes one error-level line with the exception's simple class name, its message and the full
     * stack trace.
     */
    public static void logError(Throwable th) {
        Log.e("WebChromeClientImpl", th.getClass().getSimpleName() + ", Message: " + th.getMessage() + ", Stacktrace: " + Log.getStackTraceString(th));
    }

    /**
     * Creates the handler on first call and stores it in third, so later calls return the same
     * handler unless third is replaced.
     */
    public final ShareChannelHandler getMessageHandler() {
        if (this.third == null) {
            this.third = new ShareChannelHandler(this);
        }
        ShareChannelHandler shareChannelHandler = (ShareChannelHandler) this.third;
        Intrinsics.checkNotNull(shareChannelHandler);
        return shareChannelHandler;
    }
}
