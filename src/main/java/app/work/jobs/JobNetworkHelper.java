/*
 * Static pass-throughs to JobScheduler network APIs. One sets the network a job requires on its
 * builder; the other queries the network given to a running job.
 */
package app.work.jobs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.net.NetworkRequest;

public abstract class JobNetworkHelper {

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void fetchNetwork(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }
}
