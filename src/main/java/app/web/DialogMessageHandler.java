/*
 * A Handler whose kind sets both the payload type and how messages are handled. Kinds 1 and 2
 * forward download progress and completion to a SharePlusHandler, either held directly or read
 * from a DownloadThread. Kind 3 carries out MediaCodec calls for a BufferEnqueuer and returns
 * BufferParams to a shared pool. Kind 4 handles a JobBatch timeout. Any other kind, apart from 0,
 * falls through to the default Handler behaviour.
 */
package app.web;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.DownloadThread;
import app.task.ErrorMessages;
import batch.JobBatch;
import codec.BufferEnqueuer;
import codec.BufferParams;
import job.Job;
import share.SharePlusHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

public final class DialogMessageHandler
  extends Handler
{
  public final int kind;
  public final Object payload;
  
  public DialogMessageHandler(Object payload, Looper loop, int kind)
  {
    super(loop);
    this.kind = kind;
    this.payload = payload;
  }
  
  public DialogMessageHandler(Looper loop, SharePlusHandler listener)
  {
    super(loop);
    kind = 1;
    payload = listener;
  }
  
  @Override
  public void dispatchMessage(Message msg)
  {
    // Kind 0 never calls super, so any message, whatever its what, dismisses the holder's dialog
    // on the UI thread, and posted Runnables and handleMessage are bypassed.
    switch (kind)
    {
    case 0: 
      DialogHolder holder = (DialogHolder)payload;
      Activity activity = holder.activity;
      if (activity != null) {
        activity.runOnUiThread(new DialogToggleTask(holder, 1));
      }
      break;
    default: 
      super.dispatchMessage(msg);
      break;
    }
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    switch (kind)
    {
    case 1: 
    {
      // 291: progress update, 292: download finished
      int what = msg.what;
      SharePlusHandler listener = (SharePlusHandler)payload;
      if (what != 291)
      {
        // A what other than 291 or 292, or a null listener, is ignored.
        if ((what == 292) && (listener != null)) {
          listener.installDownloadedApk();
        }
      }
      else if (listener != null)
      {
        int progress = msg.arg1;
        int total = msg.arg2;
        listener.updateProgress(progress, total);
      }
      break;
    }
    case 2: 
    {
      int what = msg.what;
      DownloadThread thread = (DownloadThread)payload;
      if (what != 291)
      {
        if (what == 292)
        {
          // The listener is read from the thread on each message, so it may change between
          // messages.
          SharePlusHandler listener = thread.listener;
          if (listener != null) {
            listener.installDownloadedApk();
          }
        }
      }
      else
      {
        SharePlusHandler listener = thread.listener;
        if (listener != null)
        {
          int progress = msg.arg1;
          int total = msg.arg2;
          listener.updateProgress(progress, total);
        }
      }
      break;
    }
    case 3: 
    {
      BufferEnqueuer enqueuer = (BufferEnqueuer)payload;
      int what = msg.what;
      BufferParams params = null;
      if (what == 1)
      {
        params = (BufferParams)msg.obj;
        try
        {
          enqueuer.mediaCodec.queueInputBuffer(params.index, 0, params.size, params.presentationTimeUs, params.flags);
        }
        catch (RuntimeException e)
        {
          // Codec errors are not thrown on this thread but stored in pendingException. The loop
          // retries a failed swap only while the slot is still empty, so the first stored error
          // wins and later ones are dropped.
          AtomicReference pending = enqueuer.pendingException;
          while (!pending.compareAndSet(null, e) && pending.get() == null) {}
        }
      }
      else if (what == 2)
      {
        params = (BufferParams)msg.obj;
        try
        {
          // secureLock is static, so secure queueing is serialized across all enqueuers.
          synchronized (BufferEnqueuer.secureLock)
          {
            enqueuer.mediaCodec.queueSecureInputBuffer(params.index, 0, params.cryptoInfo, params.presentationTimeUs, params.flags);
          }
        }
        catch (RuntimeException e)
        {
          AtomicReference pending = enqueuer.pendingException;
          while (!pending.compareAndSet(null, e) && pending.get() == null) {}
        }
      }
      else if (what == 3)
      {
        enqueuer.condition.open();
      }
      else if (what == 4)
      {
        Bundle parameters = (Bundle)msg.obj;
        try
        {
          enqueuer.mediaCodec.setParameters(parameters);
        }
        catch (RuntimeException e)
        {
          AtomicReference pending = enqueuer.pendingException;
          while (!pending.compareAndSet(null, e) && pending.get() == null) {}
        }
      }
      else
      {
        // An unknown what is stored as an IllegalStateException whose message is the code; what 9
        // gives the message 9.
        AtomicReference pending = enqueuer.pendingException;
        IllegalStateException unknownMessage = new IllegalStateException(String.valueOf(msg.what));
        while (!pending.compareAndSet(null, unknownMessage) && pending.get() == null) {}
      }
      // params is set only for what 1 and 2, and it returns to the static pool even when the codec
      // call failed.
      if (params != null)
      {
        ArrayDeque pool = BufferEnqueuer.paramsPool;
        synchronized (pool)
        {
          pool.add(params);
        }
      }
      break;
    }
    case 4: 
    {
      JobBatch batch = (JobBatch)payload;
      // The flag is set first. An empty batch then reports -5005 with the default message and an
      // empty array.
      batch.timedOut = true;
      ArrayList jobs = batch.jobs;
      if (jobs.isEmpty())
      {
        JSONArray array = new JSONArray();
        if (batch.timedOut) {
          batch.sendResult(-5005, ErrorMessages.defaultMessage(), array);
        } else {
          batch.sendResult(-5005, ErrorMessages.defaultMessage(), array);
        }
      }
      else
      {
        // When jobs remain, only unfinished ones are cancelled, and no result is sent here.
        for (Job job : (ArrayList<Job>)jobs) {
          if (!job.isDone()) {
            job.cancel();
          }
        }
      }
      break;
    }
    default: 
      super.handleMessage(msg);
      break;
    }
  }
}
