/*
 * Runs one deferred action, picked by the integer kind, using three untyped slots (first, second,
 * third) whose meaning changes with kind; run() casts them to whatever its case expects. The two
 * four-argument constructors fill the slots in different orders, so the constructor used must
 * match the case. Actions include launching an intent and waking a waiting thread on failure,
 * running a callable and posting its result to a Handler as a TaskRunnable, saving an entry under
 * a shared lock, showing a modal warning dialog, forwarding billing calls, and downloading a zip
 * into an updater's work directory.
 */
package app.task;

import app.channels.PluginChannelHandler;

import billing.BillingService;

import biz.BizContext;

import callbacks.ListResultListener;

import config.ResourceInfo;

import consumers.ResultCallable;
import consumers.ResultConsumer;

import app.web.BackKeyListener;
import app.web.SslDeniedClickListener;

import downloads.DownloadCallback;

import logging.Logger;

import params.QueryParams;
import params.UpdateParams;

import records.ErrorReporter;

import replies.ResultCallback;

import requests.RequestParams;

import storage.EntryStore;
import storage.StoredEntry;

import updates.PackageUpdater;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.q0_2;

import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.app.PayTask;
import com.google.android.gms.internal.play_billing.x0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ActionRunnable implements Runnable {

    /**
     * Chooses the branch in run(); it is fixed at construction, while the slots are public and
     * mutable.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Sets kind 1 but leaves every slot null, so the callable, consumer and Handler must be
     * assigned to the public fields before run() is called.
     */
    public ActionRunnable() {
        this.kind = 1;
    }
    /**
     * Parameters are in the order third, first, second, and each is stored in the slot of the same
     * name.
     */
    public ActionRunnable(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Overload resolution picks this constructor when the first argument is statically a
     * BillingService; it shifts the values so the service lands in first, the next argument in
     * second and the last in third, as cases 5 to 7 expect.
     */
    public ActionRunnable(BillingService location, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = location;
        this.second = first;
        this.third = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    // Case 0: third is a SchemeLauncher, first the Intent to start, and second the
                    // monitor that a waiting thread is blocked on.
                    SchemeLauncher launcher = (SchemeLauncher)this.third;
                    Activity activity = launcher.activity;
                    if (activity != null) {
                        activity.startActivity((Intent)this.first);
                    } else {
                        q0_2.i(launcher.bizContext, "biz", "ErrActNull2", "");
                        Context context = ((SchemeLauncher)this.third).bizContext.context;
                        if (context != null) {
                            context.startActivity((Intent)this.first);
                        }
                    }
                } catch (Throwable error) {
                    q0_2.e(((SchemeLauncher)this.third).bizContext, "biz", "ErrActEx2", error);
                    SchemeLauncher launcher = (SchemeLauncher)this.third;
                    ErrorReporter.report(launcher.bizContext, launcher.activity, "startActivityEx");
                    // The failure result must be written and notify() called while holding the
                    // monitor on second; calling notify() without it throws
                    // IllegalMonitorStateException.
                    synchronized(this.second) {
                        try {
                            ((SchemeLauncher)this.third).result = "scheme_failed";
                            this.second.notify();
                        } catch (Throwable notifyError) {
                            q0_2.e(((SchemeLauncher)this.third).bizContext, "biz", "BSAResultEx", notifyError);
                        }
                    }
                }
                break;
            case 1:
                // Case 1: the callable runs on the current thread, and any exception leaves result
                // as null, which is still delivered.
                Object result = null;
                try {
                    result = ((ResultCallable) this.first).call();
                } catch (Exception e) {
                    // a failed call delivers null to the consumer
                }

                // Kind 4 in TaskRunnable calls accept on the consumer with the result, so the
                // consumer runs on the Handler's thread, not this one.
                TaskRunnable task = new TaskRunnable((ResultConsumer)this.second, result, 4, false);
                ((Handler)this.third).post(task);
                break;
            case 2:
                PayTask.a((PayTask)this.third, (BizContext)this.first, (String)this.second);
                break;
            case 3:
                // Case 3: the save runs under EntryStore.LOCK, and the callback runs only after
                // the lock is released.
                synchronized(EntryStore.LOCK) {
                    EntryStore.save((EntryStore)this.third, (StoredEntry)this.first);
                }

                ((ResultCallback)this.second).onResult(null);
                break;
            case 4:
                // Case 4 builds a non-cancelable warning dialog on the activity in first; the
                // button listener receives this runnable.
                SslDeniedClickListener listener = new SslDeniedClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder((H5PayActivity)this.first);
                TextUtils.isEmpty(null);
                // The label is a constant, so the check always passes and the negative button is
                // always added.
                if (!TextUtils.isEmpty("\u786e\u5b9a")) {
                    builder.setNegativeButton("\u786e\u5b9a", listener);
                }

                builder.setTitle("\u5b89\u5168\u8b66\u544a");
                builder.setMessage("\u5b89\u5168\u8fde\u63a5\u8bc1\u4e66\u6821\u9a8c\u65e0\u6548\uff0c\u5c06\u65e0\u6cd5\u4fdd\u8bc1\u8bbf\u95ee\u6570\u636e\u7684\u5b89\u5168\u6027\uff0c\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d\u540e\u91cd\u8bd5\u3002");
                Dialog dialog = builder.create();
                // Touches outside the dialog cannot dismiss it; back-key presses go to
                // BackKeyListener.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new BackKeyListener());

                // show() can throw when the window cannot be added, for example on a finishing
                // activity; the failure is caught and logged so run() returns normally.
                try {
                    dialog.show();
                } catch (Throwable e) {
                    Logger.info("mspl", "showDialog ");
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    e.printStackTrace(printWriter);
                    writer.toString();
                }
                break;

            case 5:
                // Cases 5 to 7 need the BillingService in first, so these runnables must come from
                // the shifting constructor.
                BillingService.executeRequest(
                        (BillingService) first,
                        (RequestParams) second,
                        (ListResultListener) third
                );
                break;
            case 6:
                BillingService.executeQuery(
                        (BillingService) first,
                        (QueryParams) second,
                        (PluginChannelHandler) third
                );
                break;
            case 7:
                BillingService.executeUpdate(
                        (BillingService) first,
                        (UpdateParams) second,
                        (PluginChannelHandler) third
                );
                break;
            default:
                // Any kind other than 0 to 7 downloads a package: third is the PackageUpdater,
                // first the ResourceInfo with the URL, and second the DownloadCallback.
                String workDir = ((PackageUpdater) third).workDir;
                File file = new File(workDir);
                if (file.exists()) {
                    x0_2.c(workDir);
                }
                // mkdir() creates only the last path component, and its result is not checked.
                file.mkdir();

                String downloadUrl =  ((ResourceInfo) first).url;
                String saveFilePath = ((PackageUpdater) third).workDir + "/downloading.zip";

                DownloadCallback callback = (DownloadCallback) second;


                try {
                    URL url = new URL(downloadUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    // A non-200 status is turned into an IOException so the outer catch handles it
                    // like a connection failure.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Server returned HTTP " + connection.getResponseCode());
                    }

                    connection.getContentLength();
                    File saveFile = new File(saveFilePath);
                    // Any earlier partial download at the same path is removed before writing.
                    if (saveFile.exists()) {
                        saveFile.delete();
                    }
                    try (InputStream input = connection.getInputStream();
                         FileOutputStream output = new FileOutputStream(saveFile)) {

                        // Copies in 4096-byte chunks until read() returns -1; onDownloaded() runs
                        // after the full copy but before try-with-resources closes both streams.
                        byte[] data = new byte[4096];
                        int bytesRead;
                        while ((bytesRead = input.read(data)) != -1) {
                            output.write(data, 0, bytesRead);
                        }
                        callback.onDownloaded();

                    }catch (Throwable e){
                        Logger.error(e);
                        // On a read or write failure the updater's downloading flag is cleared, so
                        // it no longer reports a download in progress.
                        callback.updater.downloading = false;
                    }
                } catch (Throwable e) {
                    // Catches URL, connection and HTTP status failures, which happen before any
                    // file is written.
                    Logger.error(e);
                    callback.updater.downloading = false;
                }
                break;
        }

    }


}
