/** Stand-in for the Alliance SSP SDK's download service, the target of the download notification's intents. */
package com.alliance.ssp.ad.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dispatch.DispatchTask;

public class YTSDKDownloadService extends Service {
    /** Hands the notification action on as a broadcast to the receiver the download registered. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            new DispatchTask(intent.getAction(), this, 14).run();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
