// Stand-in for an ad SDK's context job (shrunk name; not served): the SDK is not set up here, so the job has nothing to run.
package jobs;

import android.content.Context;

public class ContextJob {
    public static void runJob(ContextJob job) {}

    public static void runJobWithContext(Context context, ContextJob job) {}
}
