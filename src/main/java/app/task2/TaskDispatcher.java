/*
 * Acts as one multipurpose callback object: a kind code and three untyped slots are filled by a
 * constructor, and each interface method casts the slots to the types it expects. The two general
 * constructors put their arguments into the slots in different orders, so each caller must use the
 * order its method reads back. The notification-intent handler cancels or pauses and resumes a
 * download through static state on DownloadUtils and sends a report. The apply method is the body
 * of event-store transactions: kind 2 reads events, kind 3 writes one, and any other kind builds
 * dropped-event statistics. The remaining methods forward load events, build track lists, react to
 * location-settings failures and route extras to ad helpers by kind.
 */
package app.task2;

import adwrap.AdDataWrapper;
import addata.AdDataHolder;

import apierror.ApiError;
import apierror.ResolvableError;

import app.download.DownloadStatusTask;
import app.download.DownloadUtils;


import app.media.AdReportManager;

import callback.StatusCallback;

import checks.Checks;

import com.google.common.collect.ImmutableList;

import dispatch.EventDispatcher;

import encoding.Encoding;

import eventbuilder.EventRecordBuilder;

import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.PersistedEvent;
import eventstore.TransactionFunction;
import eventstore.WindowQuery;

import functional.Consumer;

import guard.CriticalSection;

import location.LocationSettingsHelper;

import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.DroppedEventStats;
import metrics.GlobalMetrics;
import metrics.LogSourceMetrics;
import metrics.StorageMetrics;
import metrics.TimeWindow;

import metricsbuild.DroppedEventStatsBuilder;

import notification.DownloadNotifier;

import priority.PriorityMapper;

import scheduling.ShareComponents;

import sdk.device.SdkUtils;

import selection.TrackInfo;
import selection.TrackInfoFactory;
import selection.TrackParameters;

import source.LoadEvent;
import source.SourceEventListener;

import sourcedata.MediaLoadData;

import tasks.FailureListener;

import track.TrackGroup;

import transport.EncodedPayload;
import transport.EventRecord;
import transport.NetworkRequest;

import ui.HostActivity;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.google.android.gms.common.api.Status;
import com.sigmob.sdk.base.common.ad;
import com.sigmob.sdk.base.common.z;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.ClickCommon;
import com.sigmob.sdk.base.n_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance serves only the interface methods its creator calls; the methods that switch on
 * kind are apply and onAddExtra, and the others ignore it.
 */
public final class TaskDispatcher implements ad.a_2, CriticalSection, TransactionFunction, FailureListener, Consumer, TrackInfoFactory {
    // Selects which callback body this instance runs.
    public final int kind;
    /**
     * Holds the value from the first constructor's third argument or from the second constructor's
     * second argument.
     */
    public final Object firstArg;
    /**
     * Holds the Serializable from the first constructor, or the first argument of the second
     * constructor.
     */
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Stores the Serializable in secondArg and the two objects in firstArg and thirdArg, in that
     * order.
     */
    public TaskDispatcher(int kind, Serializable serializable, Object obj, Object obj2) {
        this.kind = kind;
        this.firstArg = obj;
        this.secondArg = serializable;
        this.thirdArg = obj2;
    }

    /**
     * Moves the arguments one slot along: obj goes to secondArg and obj2 to firstArg, which is the
     * order storeEvent relies on when it creates a kind 3 instance.
     */
    public TaskDispatcher(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.secondArg = obj;
        this.firstArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * Fixes kind at 8, which onAddExtra sends to the manager helper with the manager, the list and
     * the ad unit.
     */
    public TaskDispatcher(com.sigmob.sdk.manager.b_2 manager, List list, BaseAdUnit baseAdUnit) {
        this.kind = 8;
        this.secondArg = manager;
        this.thirdArg = list;
        this.firstArg = baseAdUnit;
    }

    /**
     * Handles two actions: cancel ends and forgets the download keyed by secondArg, and click
     * toggles between paused and resumed, sending a report each time; any other action, or a
     * missing intent or action, does nothing.
     */
    public void handleNotificationIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (!action.equals("SA_TARGET_YT_NOTIFICATION_CLICK")) {
            if (action.equals("SA_TARGET_YT_NOTIFICATION_CANCEL")) {
                // Marks the downloader ready before stopping the task, so later code sees it as
                // idle.
                DownloadUtils.isReady = true;
                DownloadUtils.stopTask((String) this.secondArg, true);
                String str = (String) this.secondArg;
                // Cleanup is skipped for an empty key; the pending list entry is the value that
                // cache maps the key to, so it is removed before the cache entry itself.
                if (!str.isEmpty()) {
                    try {
                        HashMap hashMap = DownloadUtils.cache;
                        String str2 = (String) hashMap.get(str);
                        ArrayList arrayList = DownloadUtils.pending;
                        if (arrayList.contains(str2)) {
                            arrayList.remove(str2);
                        }
                        hashMap.remove(str);
                        DownloadUtils.managers.remove(str);
                        DownloadUtils.infos.remove(str);
                    } catch (Exception e) {
                        // Any failure while clearing the maps is swallowed so that the
                        // notification and receiver are still torn down.
                        e.getMessage();
                    }
                }
                DownloadNotifier downloadNotifier = DownloadUtils.notifier;
                // The notification is cancelled only when it is enabled and has a manager;
                // clearing its fields and the enabled flag makes a second cancel a no-op.
                if (downloadNotifier.enabled) {
                    NotificationManager notificationManager = (NotificationManager) downloadNotifier.manager;
                    if (notificationManager != null) {
                        notificationManager.cancel(downloadNotifier.notificationId);
                        downloadNotifier.manager = null;
                        downloadNotifier.builder = null;
                        downloadNotifier.state = null;
                        downloadNotifier.enabled = false;
                    }
                }
                // Unregistering the receiver runs on every cancel, even when no notification was
                // shown.
                DownloadUtils.receiverRegistrar.unregister();
                return;
            }
            return;
        }
        // Clicks are ignored once the download has stopped for good.
        if (DownloadUtils.isStopped) {
            return;
        }
        AdDataHolder adDataHolder = (AdDataHolder) this.thirdArg;
        String str3 = (String) this.firstArg;
        AdDataWrapper adDataWrapper = (AdDataWrapper) adDataHolder.wrapper;
        // Not yet paused means this click pauses: the task is stopped, a status task with state 1
        // is posted to the main looper after 200 ms, and the report is prepared with the pause
        // value 1.
        if (!DownloadUtils.isPaused) {
            DownloadUtils.isPaused = true;
            DownloadUtils.stopTask((String) this.secondArg, true);
            new Handler(Looper.getMainLooper()).postDelayed(new DownloadStatusTask(str3, 1), 200L);
            AdReportManager adReportManager = new AdReportManager();
            SAAllianceAdData sAAllianceAdData = adDataWrapper.adData;
            String crequestid = sAAllianceAdData.getCrequestid();
            // Both report branches fill the same parameters and differ only in the second prepare
            // argument and the timestamp.
            adReportManager.prepare(5, 1, String.valueOf(System.currentTimeMillis()), String.valueOf(0L), sAAllianceAdData);
            try {
                // Creates the stage object on demand so the stage value can always be written.
                if (adReportManager.stageInfo == null) {
                    adReportManager.stageInfo = new JSONObject();
                }
                adReportManager.stageInfo.put("stage", 8);
                adReportManager.params.put("crequestid", crequestid);
                JSONObject jSONObject = new JSONObject();
                adReportManager.params.put("sposprice", sAAllianceAdData.getAdtype());
                adReportManager.params.put("adtesting", sAAllianceAdData.getIstesting());
                adReportManager.params.put("payload", sAAllianceAdData.getPayload());
                adReportManager.params.put("sposid", sAAllianceAdData.getSposid());
                adReportManager.params.put("spostype", sAAllianceAdData.getSpostype());
                adReportManager.params.put("restype", sAAllianceAdData.getRestype());
                HashMap hashMap2 = adReportManager.params;
                String price = sAAllianceAdData.getPrice();
                // Price is stored in hundredths; for example "250" becomes 2.5 and is sent as
                // "2.5", while a null, empty or unparsable price leaves "0".
                String str4 = "0";
                if (price != null && !price.isEmpty()) {
                    try {
                        str4 = "" + (Float.parseFloat(price) / 100.0f);
                    } catch (Exception unused) {
                    }
                }
                hashMap2.put("aecpm", str4);
                Material material = sAAllianceAdData.getMaterial();
                if (material != null) {
                    adReportManager.params.put("ldptype", material.getLdptype());
                    adReportManager.params.put("deeplink", material.getDeeplink());
                    adReportManager.params.put("desc", material.getDesc());
                    adReportManager.params.put("ldp", material.getLdp());
                    String videourl = material.getVideourl();
                    List imgurl = material.getImgurl();
                    // The media URL prefers a non-empty video URL, then the first image URL, then
                    // an empty string.
                    if (videourl == null || TextUtils.isEmpty(videourl)) {
                        adReportManager.params.put("murl", (imgurl == null || imgurl.isEmpty()) ? "" : imgurl.get(0));
                    } else {
                        adReportManager.params.put("murl", videourl);
                    }
                    AdReportManager.appendMaterialInfo(jSONObject, sAAllianceAdData);
                    // A missing template id is sent as an empty string rather than null.
                    adReportManager.params.put("tempid", material.getTempid() != null ? material.getTempid() : "");
                }
                AdReportManager.appendRequestInfo(jSONObject, crequestid);
                AdReportManager.appendAdInfo(jSONObject, sAAllianceAdData);
                adReportManager.params.put("ext", jSONObject.toString());
                adReportManager.params.put("loadtype", sAAllianceAdData.getLoadtype());
            } catch (Exception e4) {
                new AdReportManager().reportError("004", "SAAllianceAdConsoleMessageManager 013: " + e4.getMessage(), e4);
            }
            try {
                adReportManager.send();
                return;
            } catch (Exception e5) {
                new AdReportManager().reportError("004", "SAAllianceAdConsoleMessageManager 014: " + e5.getMessage(), e5);
                return;
            }
        }
        // Already paused, so this click resumes: the task restarts, a status task with state 0 is
        // posted after 50 ms, and the resume time is saved on AdReportManager as it is passed to
        // prepare.
        DownloadUtils.isPaused = false;
        DownloadUtils.stopTask((String) this.secondArg, false);
        new Handler(Looper.getMainLooper()).postDelayed(new DownloadStatusTask(str3, 0), 50L);
        AdReportManager adReportManager2 = new AdReportManager();
        SAAllianceAdData sAAllianceAdData2 = adDataWrapper.adData;
        String crequestid2 = sAAllianceAdData2.getCrequestid();
        adReportManager2.prepare(5, 0, String.valueOf(AdReportManager.resumeTime = System.currentTimeMillis()), String.valueOf(0L), sAAllianceAdData2);
        try {
            if (adReportManager2.stageInfo == null) {
                adReportManager2.stageInfo = new JSONObject();
            }
            adReportManager2.stageInfo.put("stage", 8);
            adReportManager2.params.put("crequestid", crequestid2);
            JSONObject jSONObject2 = new JSONObject();
            adReportManager2.params.put("sposprice", sAAllianceAdData2.getAdtype());
            adReportManager2.params.put("adtesting", sAAllianceAdData2.getIstesting());
            adReportManager2.params.put("payload", sAAllianceAdData2.getPayload());
            adReportManager2.params.put("sposid", sAAllianceAdData2.getSposid());
            adReportManager2.params.put("spostype", sAAllianceAdData2.getSpostype());
            adReportManager2.params.put("restype", sAAllianceAdData2.getRestype());
            HashMap hashMap3 = adReportManager2.params;
            String price2 = sAAllianceAdData2.getPrice();
            String str5 = "0";
            if (price2 != null && !price2.isEmpty()) {
                try {
                    str5 = "" + (Float.parseFloat(price2) / 100.0f);
                } catch (Exception unused2) {
                }
            }
            hashMap3.put("aecpm", str5);
            Material material2 = sAAllianceAdData2.getMaterial();
            if (material2 != null) {
                adReportManager2.params.put("ldptype", material2.getLdptype());
                adReportManager2.params.put("deeplink", material2.getDeeplink());
                adReportManager2.params.put("desc", material2.getDesc());
                adReportManager2.params.put("ldp", material2.getLdp());
                String videourl2 = material2.getVideourl();
                List imgurl2 = material2.getImgurl();
                if (videourl2 == null || TextUtils.isEmpty(videourl2)) {
                    adReportManager2.params.put("murl", (imgurl2 == null || imgurl2.isEmpty()) ? "" : imgurl2.get(0));
                } else {
                    adReportManager2.params.put("murl", videourl2);
                }
                AdReportManager.appendMaterialInfo(jSONObject2, sAAllianceAdData2);
                adReportManager2.params.put("tempid", material2.getTempid() != null ? material2.getTempid() : "");
            }
            AdReportManager.appendRequestInfo(jSONObject2, crequestid2);
            AdReportManager.appendAdInfo(jSONObject2, sAAllianceAdData2);
            adReportManager2.params.put("ext", jSONObject2.toString());
            adReportManager2.params.put("loadtype", sAAllianceAdData2.getLoadtype());
        } catch (Exception e6) {
            new AdReportManager().reportError("004", "SAAllianceAdConsoleMessageManager 013: " + e6.getMessage(), e6);
        }
        try {
            adReportManager2.send();
        } catch (Exception e7) {
            new AdReportManager().reportError("004", "SAAllianceAdConsoleMessageManager 014: " + e7.getMessage(), e7);
        }
    }

    /**
     * Delivers one load event to the given listener, using the window index held by the
     * EventDispatcher in secondArg and the media data in thirdArg.
     */
    @Override
    public void accept(Object obj) {
        SourceEventListener listener = (SourceEventListener) obj;
        int windowIndex = ((EventDispatcher) this.secondArg).windowIndex;
        MediaLoadData mediaLoadData = (MediaLoadData) this.thirdArg;
        listener.onEvent(windowIndex, (LoadEvent) this.firstArg, mediaLoadData);
    }

    /**
     * Runs inside an event-store transaction; the argument is a Cursor for kind 2 and the default
     * case and a SQLiteDatabase for kind 3, and secondArg is always the EventStore.
     */
    @Override
    public Object apply(Object obj) {
        // Cache-full is the reason recorded when the size check in kind 3 rejects an event.
        DropReason dropReason = DropReason.CACHE_FULL;
        int currentKind = this.kind;
        Object obj2 = this.thirdArg;
        Object obj3 = this.firstArg;
        Object obj4 = this.secondArg;
        switch (currentKind) {
            case 2:
                // Reads stored events, joining chunked payloads when they were not stored inline.
                Cursor cursor = (Cursor) obj;
                EventStore eventStore = (EventStore) obj4;
                // Column order is id, transport name, event time, uptime, encoding, payload, code
                // and inline flag; each row becomes one PersistedEvent appended to the list in
                // firstArg.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    EventRecordBuilder recordBuilder = new EventRecordBuilder();
                    recordBuilder.metadata = new HashMap();
                    String string = cursor.getString(1);
                    // A row without a transport name aborts the whole read with an exception.
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    recordBuilder.transportName = string;
                    recordBuilder.eventMillis = cursor.getLong(2);
                    recordBuilder.uptimeMillis = cursor.getLong(3);
                    if (inline) {
                        String string2 = cursor.getString(4);
                        // A null encoding column falls back to the store's default encoding.
                        Encoding inlineEncoding = string2 == null ? EventStore.defaultEncoding : new Encoding(string2);
                        byte[] blob = cursor.getBlob(5);
                        recordBuilder.payload = new EncodedPayload(inlineEncoding, blob);
                    } else {
                        String string3 = cursor.getString(4);
                        Encoding chunkedEncoding = string3 == null ? EventStore.defaultEncoding : new Encoding(string3);
                        // Chunk rows are fetched in sequence_num order, so concatenating them
                        // rebuilds the payload exactly as kind 3 split it.
                        Cursor payloadCursor = eventStore.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payloadBytes;
                        try {
                            ArrayList chunks = new ArrayList();
                            int totalLength = 0;
                            // First pass sums chunk sizes so the result array is allocated once;
                            // for chunks of 1000, 1000 and 500 bytes it is 2500 bytes long.
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            payloadBytes = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] part = (byte[]) chunks.get(index);
                                System.arraycopy(part, 0, payloadBytes, offset, part.length);
                                offset += part.length;
                            }
                        } finally {
                            payloadCursor.close();
                        }
                        recordBuilder.payload = new EncodedPayload(chunkedEncoding, payloadBytes);
                    }
                    // A null code column leaves the builder's code unset instead of storing zero.
                    if (!cursor.isNull(6)) {
                        recordBuilder.code = cursor.getInt(6);
                    }
                    EventRecord builtRecord = recordBuilder.build();
                    // Every event read here is paired with the same NetworkRequest from thirdArg.
                    NetworkRequest networkRequest = (NetworkRequest) obj2;
                    PersistedEvent persistedEvent = new PersistedEvent(eventId, networkRequest, builtRecord);
                    ((ArrayList) obj3).add(persistedEvent);
                }
                return null;
            case 3:
                // Stores one event; payloads larger than the row limit are split into chunks.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                EventStore eventStore2 = (EventStore) obj4;
                // Database size is page size times page count; for example 4096 bytes per page and
                // 100 pages gives 409600 bytes.
                long pageCount = eventStore2.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = eventStore2.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                EventStoreConfig config = eventStore2.config;
                EventRecord eventRecord = (EventRecord) obj3;
                String transportName = eventRecord.transportName;
                // A full store drops the event, counts one drop with the cache-full reason for its
                // transport name, and returns -1 in place of a row id.
                if (usedBytes >= config.maxStorageSizeInBytes) {
                    eventStore2.recordLogEventDropped(1L, dropReason, transportName);
                    return -1L;
                }
                NetworkRequest networkRequest2 = (NetworkRequest) obj2;
                Long contextId;
                // Reuses the transport context row for this request if one exists; otherwise
                // inserts one with its priority value, next_request_ms of 0 and extras as Base64
                // when present.
                Long existingId = EventStore.getTransportContextId(sQLiteDatabase, networkRequest2);
                if (existingId == null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", networkRequest2.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(networkRequest2.priority)));
                    contentValues.put("next_request_ms", (Integer) 0);
                    byte[] extras = networkRequest2.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                    }
                    contextId = Long.valueOf(sQLiteDatabase.insert("transport_contexts", null, contentValues));
                } else {
                    contextId = existingId;
                }
                EncodedPayload encodedPayload = eventRecord.payload;
                byte[] bArr2 = encodedPayload.bytes;
                int length = bArr2.length;
                int maxBlobSize = config.maxBlobByteSizePerRow;
                // Payloads up to the per-row limit are stored in the events row; larger ones leave
                // an empty payload there and go to event_payloads.
                boolean storeInline = length <= maxBlobSize;
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", contextId);
                contentValues2.put("transport_name", transportName);
                contentValues2.put("timestamp_ms", Long.valueOf(eventRecord.eventMillis));
                contentValues2.put("uptime_ms", Long.valueOf(eventRecord.uptimeMillis));
                contentValues2.put("payload_encoding", encodedPayload.encoding.name);
                contentValues2.put("code", eventRecord.code);
                contentValues2.put("num_attempts", (Integer) 0);
                contentValues2.put("inline", Boolean.valueOf(storeInline));
                contentValues2.put("payload", storeInline ? bArr2 : new byte[0]);
                Long eventId = Long.valueOf(sQLiteDatabase.insert("events", null, contentValues2));
                if (!storeInline) {
                    // Chunk count rounds up; with a 1000-byte limit a 2500-byte payload gives 3
                    // chunks covering bytes 0–999, 1000–1999 and 2000–2499, numbered 1 to 3.
                    int chunkCount = (int) Math.ceil(((double) bArr2.length) / maxBlobSize);
                    for (int sequence = 1; sequence <= chunkCount; sequence++) {
                        byte[] chunk = Arrays.copyOfRange(bArr2, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bArr2.length));
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", eventId);
                        contentValues3.put("sequence_num", Integer.valueOf(sequence));
                        contentValues3.put("bytes", chunk);
                        sQLiteDatabase.insert("event_payloads", null, contentValues3);
                    }
                }
                // Writes one event_metadata row per metadata entry, all tied to the new event id.
                Iterator metadataIterator = Collections.unmodifiableMap(eventRecord.metadata).entrySet().iterator();
                while (metadataIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) metadataIterator.next();
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", eventId);
                    contentValues4.put("name", (String) entry.getKey());
                    contentValues4.put("value", (String) entry.getValue());
                    sQLiteDatabase.insert("event_metadata", null, contentValues4);
                }
                // The new row id from the events insert is the transaction's result.
                return eventId;
            default:
                // Groups dropped-event counts by log source and builds the stats snapshot.
                Cursor cursor2 = (Cursor) obj;
                EventStore eventStore3 = (EventStore) obj4;
                HashMap hashMap = (HashMap) obj3;
                // Each cursor row holds a log source, a reason code and a count; rows are grouped
                // into a list per source in the map held in firstArg.
                while (cursor2.moveToNext()) {
                    String logSource = cursor2.getString(0);
                    int reasonCode = cursor2.getInt(1);
                    DropReason reasonFromCode = DropReason.REASON_UNKNOWN;
                    // Codes 1 to 6 map to named reasons; 0 and any other code become
                    // REASON_UNKNOWN, and only codes outside 0 to 6 are logged as a warning.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reasonFromCode = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reasonFromCode = DropReason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reasonFromCode = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reasonFromCode = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reasonFromCode = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reasonFromCode = DropReason.SERVER_ERROR;
                        } else {
                            SdkUtils.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                        }
                    }
                    long droppedCount = cursor2.getLong(2);
                    // Creates a source's list on its first row so that repeated sources add to one
                    // list.
                    if (!hashMap.containsKey(logSource)) {
                        hashMap.put(logSource, new ArrayList());
                    }
                    ((List) hashMap.get(logSource)).add(new DroppedEvent(droppedCount, reasonFromCode));
                }
                DroppedEventStatsBuilder statsBuilder = (DroppedEventStatsBuilder) obj2;
                // One LogSourceMetrics entry per source is appended to the builder's list, each
                // wrapping that source's drops in an unmodifiable list.
                Iterator sourceIterator = hashMap.entrySet().iterator();
                while (sourceIterator.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) sourceIterator.next();
                    int metricsCount = LogSourceMetrics.defaultCount;
                    new ArrayList();
                    String str2 = (String) entry2.getKey();
                    List unmodifiableList = Collections.unmodifiableList((List) entry2.getValue());
                    LogSourceMetrics messagesEntry = new LogSourceMetrics(str2, unmodifiableList);
                    ((ArrayList) statsBuilder.sourceMetrics).add(messagesEntry);
                }
                long currentTime = eventStore3.clock.getTime();
                // The time window comes from a nested transaction queried with the store clock's
                // current time.
                statsBuilder.timeWindow = (TimeWindow) eventStore3.inTransaction(new WindowQuery(currentTime));
                long pageCount2 = eventStore3.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes2 = eventStore3.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount2;
                // Storage use is measured like the kind 3 size check, but capacity comes from the
                // default config, not from this store's config.
                long maxBytes = EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
                StorageMetrics storageMetrics = new StorageMetrics(usedBytes2, maxBytes);
                statsBuilder.globalMetrics = new GlobalMetrics(storageMetrics);
                statsBuilder.appNamespace = (String) eventStore3.packageNameProvider.get();
                // The snapshot wraps the collected source metrics in an unmodifiable list together
                // with the window, global metrics and app namespace.
                return new DroppedEventStats((TimeWindow) statsBuilder.timeWindow, Collections.unmodifiableList((ArrayList) statsBuilder.sourceMetrics), (GlobalMetrics) statsBuilder.globalMetrics, (String) statsBuilder.appNamespace);
        }
    }

    @Override
    public Object storeEvent() {
        ShareComponents shareComponents = (ShareComponents) this.secondArg;
        EventStore eventStore = (EventStore) shareComponents.eventStore;
        NetworkRequest networkRequest = (NetworkRequest) this.firstArg;
        EventRecord eventRecord = (EventRecord) this.thirdArg;
        String logTag = SdkUtils.getLogTag("SQLiteEventStore");
        // The log message is built only when debug logging is enabled for the tag.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, "Storing event with priority=" + networkRequest.priority + ", name=" + eventRecord.transportName + " for destination " + networkRequest.backendName);
        }
        // The argument order makes secondArg the store, firstArg the record and thirdArg the
        // request, which is what kind 3 in apply reads.
        eventStore.inTransaction(new TaskDispatcher(eventStore, eventRecord, networkRequest, 3));
        // Scheduling happens after the transaction returns, even when the size check dropped the
        // event.
        shareComponents.workScheduler.schedule(networkRequest, 1, false);
        return null;
    }

    @Override
    public ImmutableList createBatch(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        ImmutableList.Builder trackInfos = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            int support = formatSupport[trackIndex];
            // The two strings and the parameters are the same for every track; only the index and
            // support value change.
            String str = (String) this.secondArg;
            String str2 = (String) this.thirdArg;
            TrackParameters parameters = (TrackParameters) this.firstArg;
            trackInfos.add(new TrackInfo(rendererIndex, trackGroup, trackIndex, parameters, support, str, str2));
        }
        return trackInfos.build();
    }

    @Override
    public void onFailure(Exception exc) {
        LocationSettingsHelper settingsHelper = (LocationSettingsHelper) this.secondArg;
        StatusCallback statusCallback = (StatusCallback) this.thirdArg;
        if (exc instanceof ResolvableError) {
            Activity activity = (HostActivity) this.firstArg;
            // Without a host activity nothing can be launched, so 3 is reported at once.
            if (activity == null) {
                statusCallback.onStatus(3);
                return;
            }
            Status status = ((ResolvableError) exc).status;
            // Only a status field a of 6 goes on to try launching the resolution.
            if (status.a != 6) {
                statusCallback.onStatus(3);
                return;
            }
            try {
                // The helper's request code is passed on, so the activity's result callback can
                // match this launch.
                int requestCode = settingsHelper.requestCode;
                PendingIntent pendingIntent = status.c;
                // When the status has no pending intent, the method returns without reporting
                // anything to the callback.
                if (pendingIntent != null) {
                    Checks.notNull(pendingIntent);
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
                    return;
                }
                return;
            } catch (IntentSender.SendIntentException unused) {
                statusCallback.onStatus(3);
                return;
            }
        }
        // Any exception that is not a ResolvableError is cast to ApiError, so it must be one;
        // status 8502 restarts location updates with the helper's stored request.
        if (((ApiError) exc).status.a != 8502) {
            statusCallback.onStatus(3);
        } else {
            settingsHelper.startUpdates(settingsHelper.locationRequest);
        }
    }

    @Override
    public void onAddExtra(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) this.thirdArg;
                com.sigmob.sdk.nova.manager.b_2.b((String) this.secondArg, (BaseAdUnit) this.firstArg, map, obj);
                return;
            case 7:
                n_2.a((n_2) this.firstArg, (String) this.secondArg, (z) this.thirdArg, obj);
                return;
            case 8:
                com.sigmob.sdk.manager.b_2.c((com.sigmob.sdk.manager.b_2) this.secondArg, (List) this.thirdArg, (BaseAdUnit) this.firstArg, obj);
                return;
            case 9:
                BaseAdUnit baseAdUnit = (BaseAdUnit) this.firstArg;
                String str = (String) this.thirdArg;
                com.sigmob.sdk.manager.e.b((String) this.secondArg, baseAdUnit, str, obj);
                return;
            case 10:
                com.sigmob.sdk.mraid2.s_2.q((BaseAdUnit) this.firstArg, (ClickCommon) this.secondArg, (JSONObject) this.thirdArg, obj);
                return;
            // Every kind not listed, including those used elsewhere in this class, falls through
            // to the native-ad helper.
            default:
                com.sigmob.sdk.nativead.b_2.a((com.sigmob.sdk.nativead.b_2) this.firstArg, (String) this.secondArg, (String) this.thirdArg, obj);
                return;
        }
    }
}
