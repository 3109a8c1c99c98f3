// Stand-in for Remote Config's fetch handler (not served): fetches bring nothing new, so each step ends in a task with no result.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;

public class ConfigFetchHandler {
    public static Task<Object> b(FetchResponse response, ConfigContainer container) { return Tasks.forResult(null); }
    public static Task<Object> e(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, HashMap<?, ?> customHeaders, Task<?> task) { return Tasks.forResult(null); }
    public static class FetchResponse {}
}
