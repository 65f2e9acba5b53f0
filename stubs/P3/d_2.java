package P3;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import java.util.Arrays;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import priority.PriorityMapper;
import transport.NetworkRequest;

/**
 * Stand-in for datatransport's JobInfoScheduler (R8 name P3.d_2): one JobScheduler job per
 * transport context, run by JobInfoSchedulerService once a network is there.
 */
public class d_2 implements NetworkListener {
    final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    public void a(J3.i request, int attempt, boolean force) {
        schedule(request, attempt, force);
    }

    /** A job already pending for the context at this attempt or later is kept unless force is set. */
    @Override
    public void schedule(NetworkRequest request, int attempt, boolean force) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = Arrays.hashCode(new Object[]{request.backendName, request.priority, Arrays.hashCode(request.extras)});
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (!force && job.getId() == jobId && job.getExtras().getInt("attemptNumber") >= attempt) {
                return;
            }
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", request.backendName);
        extras.putInt("priority", PriorityMapper.toValue(request.priority));
        extras.putInt("attemptNumber", attempt);
        if (request.extras != null) {
            extras.putString("extras", Base64.encodeToString(request.extras, 0));
        }
        scheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context, JobInfoSchedulerService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(30000L << Math.min(attempt - 1, 10))
                .setExtras(extras).build());
    }
}
