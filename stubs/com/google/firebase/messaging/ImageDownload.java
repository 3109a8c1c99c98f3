// Stand-in for Cloud Messaging's notification image download (not served): no notification arrives, so there is no image to fetch.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ImageDownload {
    public static void a(ImageDownload download, TaskCompletionSource<?> source) {}
}
