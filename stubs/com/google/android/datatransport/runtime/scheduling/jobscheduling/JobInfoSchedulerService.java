// Stand-in for the data transport upload job (not served): there is nothing to upload, so a job ends at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService extends android.app.job.JobService {
    @Override public boolean onStartJob(android.app.job.JobParameters params) { return false; }
    @Override public boolean onStopJob(android.app.job.JobParameters params) { return false; }
}
