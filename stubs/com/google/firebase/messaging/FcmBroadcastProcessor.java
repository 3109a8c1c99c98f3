// Stand-in for Cloud Messaging's broadcast processor (not served): no messages arrive; each step ends with result code -1.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FcmBroadcastProcessor {
    public static Task<Integer> c(Task<?> task) { return Tasks.forResult(-1); }
    public static Task<Integer> d(Task<?> task) { return Tasks.forResult(-1); }
}
