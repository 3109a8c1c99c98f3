// Stand-in for Remote Config's realtime client (not served): no realtime updates arrive, so its step ends in a task with no result.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigRealtimeHttpClient {
    public static Task<Object> b(ConfigRealtimeHttpClient client, Task<?> first, Task<?> second, Task<?> task) { return Tasks.forResult(null); }
}
