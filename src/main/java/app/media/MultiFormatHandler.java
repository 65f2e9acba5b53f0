/*
 * Implements many small callback and factory interfaces in one object, reached through a lazily
 * created shared instance. It writes a GIF's raw bytes to a file and pairs local UDP channels on
 * adjacent ports. It also reads a device id by binding to a system service, and feeds byte buffers
 * to the platform's media extractor and metadata retriever. A device data report is built from a
 * request, sent on a background thread through a shared static client, and polled for up to 300
 * seconds. That report's result travels back through a static field on the client class, so only
 * one report should be in flight at a time. Most other members return fixed values.
 */
package app.media;

import app.playback.PlaybackHook;

import kotlin.jvm.functions.Function1;

import app.task.QuietCloser;

import app.task.TaskRunnable;

import app.extractor.ExtractorHook;

import app.format.TrackFormat;

import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import app.text.CueParser;
import app.text.CueParserFactory;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import security.WeChatPayState;

import app.datasource.SourceAccessException;
import app.datasource.SourceSpec;

import app.resource.ResourceHolder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.video.ByteBufferMediaSource;
import app.video.MediaSourceInitializer;

import app.rtp.DataChannel;
import app.rtp.DataChannelFactory;
import app.rtp.TransferDataChannelFactory;
import app.rtp.UdpDataChannel;

import sdk.device.ContextStringProvider;

import app.gif.GifImageDrawable;

import app.buffer.BufferFiles;

import app.support.SupportHook;

import app.common.CommonHook;

import app.encoding.EncodeOptions;
import app.encoding.FileResourceEncoder;

import app.net.PortSpecs;

import app.devicereport.DeviceReportRequest;
import app.devicereport.DeviceReportResult;

import app.strings.StringChecks;

import app.binding.BinderConnection;

import app.deviceid.DeviceIdInterface;
import app.deviceid.DeviceIdStub;

/**
 * Groups several small factory, encoder and callback implementations in one class.
 */
public final class MultiFormatHandler implements
        PlaybackHook, Function1, ExtractorHook, SupportHook, ContextStringProvider,
        CueParserFactory, CommonHook, MediaSourceInitializer, DataChannelFactory, FileResourceEncoder {

    public static volatile MultiFormatHandler instance;

    public static volatile MultiFormatHandler volatileInstance;

    public static MultiFormatHandler fallbackInstance;

    /**
     * Shared by every report call; collectReportResult reads its service field to decide whether a
     * request is sent.
     */
    public static WeChatPayState reportClient = new WeChatPayState();

    // =================== Singleton entry ===================

    public static MultiFormatHandler getInstance() {
        // Double-checked locking: the volatile field lets a thread that sees it non-null also see
        // the built object, and the second check inside the lock stops two racing threads each
        // creating one.
        if (instance == null) {
            synchronized (MultiFormatHandler.class) {
                if (instance == null) {
                    instance = new MultiFormatHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReset() {}

    // =================== GIF encoding ===================

    @Override
    public boolean encode(Object dataObj, File outFile, EncodeOptions options) {
        // Both casts throw ClassCastException unless the data is a resource holder whose value is
        // a GIF drawable.
        ResourceHolder boundResource = (ResourceHolder) dataObj;
        GifImageDrawable gifDrawable = (GifImageDrawable) boundResource.get();
        try {
            // A read-only view shares the decoder's bytes but has its own position, so writing it
            // out does not move the decoder's buffer position.
            ByteBuffer readOnlyBuffer = gifDrawable.state.frameLoader.decoder.rawData.asReadOnlyBuffer();
            BufferFiles.writeToFile(readOnlyBuffer, outFile);
            return true;
        } catch (IOException ioe) {
            // A write failure is logged only when Log.WARN is enabled, and is reported as false.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ioe);
            }
            return false;
        }
    }

    @Override
    public int getCount(EncodeOptions options) {
        // One encoded output per resource.
        return 1;
    }

    @Override
    public Boolean invoke(Object data) {
        // Accepts null as well as any String; every other type, including a CharSequence that is
        // not a String, gives false.
        return (data instanceof String) || data == null;
    }

    // =================== Data channels ===================

    /**
     * Binds two adjacent local ports and returns the channel on the even port,
     * linked to the channel on its odd neighbour.
     */
    @Override
    public DataChannel openDataChannel(int trackId) throws SourceAccessException {
        UdpDataChannel trackIo = new UdpDataChannel();
        UdpDataChannel pairedTrackIo = new UdpDataChannel();
        boolean isEven = false;
        try {
            // The first channel is opened from the port spec for 0, and the port it actually bound
            // is then read back to pick its neighbour.
            SourceSpec headerSpec = PortSpecs.forPort(0);
            trackIo.source.open(headerSpec);
            int localPort = trackIo.getLocalPort();
            if (localPort % 2 == 0) {
                isEven = true;
            }
            // For example, a bound port of 5004 is even, so 5005 is opened and the channel on 5004
            // is returned linked to 5005. A bound port of 5005 is odd, so 5004 is opened and
            // returned, linked to the channel on 5005.
            SourceSpec pairSpec = PortSpecs.forPort(isEven ? localPort + 1 : localPort - 1);
            pairedTrackIo.source.open(pairSpec);
            if (isEven) {
                trackIo.pairedChannel = pairedTrackIo;
                return trackIo;
            }
            pairedTrackIo.pairedChannel = trackIo;
            return pairedTrackIo;
        } catch (IOException e) {
            // If either open fails, both channels are closed before the exception is rethrown, so
            // a channel that did open is not left bound.
            QuietCloser.closeQuietly(trackIo);
            QuietCloser.closeQuietly(pairedTrackIo);
            throw e;
        }
    }

    @Override
    public DataChannelFactory createDecoder() {
        return new TransferDataChannelFactory();
    }

    // =================== Timestamps ===================

    @Override
    public long adjustTimestamp(long timeMs) {
        return timeMs;
    }

    // =================== Subtitle parser factory ===================

    @Override
    public CueParser createParser(TrackFormat format) {
        throw new IllegalStateException(
                "This SubtitleParser.Factory doesn't support any formats.");
    }

    // =================== Device data report ===================

    /**
     * Sends the device data to the report service and converts its answer.
     *
     * @param request the data report request
     * @return the report result, or null when no result arrived
     * @throws InterruptedException if the thread is interrupted while waiting
     */
    public DeviceReportResult reportDeviceData(DeviceReportRequest request)
            throws InterruptedException {

        // 1. Convert request to DataReportRequest
        DataReportRequest reportRequest = null;
        // A null request leaves reportRequest null; collectReportResult then returns null and so
        // does this method.
        if (request != null) {
            reportRequest = new DataReportRequest();
            reportRequest.os = request.os;
            reportRequest.rpcVersion = request.rpcVersion;
            reportRequest.bizType = "1";

            // The map is created, stored on the request and then filled, so the later puts through
            // reportRequest.bizData reach the same map.
            HashMap<String, String> bizData = new HashMap<>();
            reportRequest.bizData = bizData;
            bizData.put("apdid", request.apdid);
            reportRequest.bizData.put("apdidToken", request.apdidToken);
            reportRequest.bizData.put("umidToken", request.umidToken);
            reportRequest.bizData.put("dynamicKey", request.dynamicKey);
            reportRequest.deviceData = request.deviceData;
        }

        // 2. Call the SDK and block until response
        DataReportResult reportResult = collectReportResult(reportClient, reportRequest);

        // 3. Convert DataReportResult into the report object
        DeviceReportResult report = new DeviceReportResult();
        // These defaults survive only when a result arrives; a missing result returns null, not
        // this object.
        report.success = false;
        report.resultCode = "";
        report.apseDegrade = "";

        // Returns when nothing came back, including after the 300-second wait ends without a
        // result.
        if (reportResult == null) {
            return null;
        }

        report.success = reportResult.success;
        report.resultCode = reportResult.resultCode;

        Map<String, String> resultData = reportResult.resultData;
        if (resultData != null) {
            report.apdid = resultData.get("apdid");
            report.apdidToken = resultData.get("apdidToken");
            report.dynamicKey = resultData.get("dynamicKey");
            report.timeInterval = resultData.get("timeInterval");
            report.webrtcUrl = resultData.get("webrtcUrl");
            report.extraInfo = "";

            // Only the first and third characters are kept: "101" gives "1" and "1", while "10"
            // sets only the first and leaves the third unset.
            String drmSwitch = resultData.get("drmSwitch");
            if (StringChecks.hasText(drmSwitch)) {
                if (drmSwitch.length() >= 1) {
                    report.drmSwitchFirst = "" + drmSwitch.charAt(0);
                }
                if (drmSwitch.length() >= 3) {
                    report.drmSwitchThird = "" + drmSwitch.charAt(2);
                }
            }
            // Checked with containsKey, so apseDegrade stays "" when the key is absent but becomes
            // null when the key maps to null.
            if (resultData.containsKey("apse_degrade")) {
                report.apseDegrade = resultData.get("apse_degrade");
            }
        }

        return report;
    }

    /**
     * Sends the request on a background thread and polls for the result
     * for up to 300 seconds.
     */
    private static DataReportResult collectReportResult(
            WeChatPayState client, DataReportRequest request)
            throws InterruptedException {

        DataReportService service = client.service;
        // Checked before the service, so a null request never touches the shared result field.
        if (request == null) {
            return null;
        }

        // With no service, nothing is sent and the last result stored on the client class,
        // possibly from an earlier call, is returned.
        if (service != null) {
            // Cleared first so the loop below waits for a result from this request, not one left
            // from an earlier call.
            WeChatPayState.lastResult = null;
            // Run report on background thread
            Thread reportThread = new Thread(new TaskRunnable(client, request, 22));
            reportThread.start();

            int timeoutMs = 300000;
            // Polls every 50 ms; timeoutMs falls from 300000 by 50 and the loop ends once it drops
            // below 0, after 6001 sleeps, or as soon as a result is stored.
            while (WeChatPayState.lastResult == null && timeoutMs >= 0) {
                Thread.sleep(50);
                timeoutMs -= 50;
            }
        }
        return WeChatPayState.lastResult;
    }

    @Override
    public int getSupportLevel(TrackFormat format) {
        return 1;
    }

    // =================== ContextStringProvider ===================

    @Override
    public String resolveId(Context context) {
        // The connection object receives the binder once the bind completes, and is also the
        // handle later passed to unbindService.
        BinderConnection callback = new BinderConnection(1);
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");

        // Any exception while getting the ID yields null, and a successful bind is always undone
        // in finally.
        if (context.bindService(intent, callback, Context.BIND_AUTO_CREATE)) {
            try {
                // Wraps the binder from the connection in the service's interface so the id can be
                // requested across processes.
                DeviceIdInterface proxy = DeviceIdStub.asInterface(callback.getBinder());
                // The finally block still unbinds after this return value is computed.
                return proxy.getId();
            } catch (Exception ignored) {
                // ignored
            } finally {
                context.unbindService(callback);
            }
        }
        return null;
    }

    // =================== Media sources ===================

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object pipeline) {
        // The pipeline must be a ByteBuffer; the cast throws ClassCastException otherwise, before
        // the retriever is touched.
        ByteBufferMediaSource source = new ByteBufferMediaSource((ByteBuffer) pipeline);
        retriever.setDataSource(source);
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object pipeline)
            throws IOException {
        // Same wrapping as for the retriever, but the extractor's setDataSource can throw
        // IOException, which is passed on to the caller.
        ByteBufferMediaSource source = new ByteBufferMediaSource((ByteBuffer) pipeline);
        extractor.setDataSource(source);
    }

    // =================== Misc ===================

    @Override
    public Object createMap() {
        // A TreeMap keeps its keys in sorted order, so keys must be mutually comparable, and null
        // keys are rejected when the natural ordering is used.
        return new TreeMap();
    }

    @Override
    public boolean supportsFormat(TrackFormat format) {
        return false;
    }

}
