package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.util.Base64;

import priority.PriorityMapper;

/** Stand-in for datatransport's JobInfoSchedulerService: a scheduled job runs one upload attempt. */
public class JobInfoSchedulerService extends JobService {
    public static int a;
    /** The runtime's uploader, set by whoever builds the runtime. */
    public static P3.j_2 uploader;

    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle job = params.getExtras();
        String extras = job.getString("extras");
        J3.i request = new J3.i(job.getString("backendName"), extras == null ? null : Base64.decode(extras, 0), PriorityMapper.fromValue(job.getInt("priority")));
        uploader.upload(request, job.getInt("attemptNumber"), new dispatch.DispatchTask(this, params, 15));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
