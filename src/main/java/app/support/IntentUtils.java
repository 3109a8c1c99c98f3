/*
 * Wraps Android typed Intent extras, PackageManager flag objects and back-gesture callback
 * registration. These APIs (typed extras, the *Flags classes, OnBackInvokedDispatcher) exist only
 * from API 33, so callers must gate on the SDK level before calling any of these helpers.
 */
package app.support;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.inmobi.media.Z5;

import java.io.Serializable;

import app.callback.BackCallback;
import piano.lessondata.Lesson;
import piano.lesson.PlayMode;

public abstract class IntentUtils {
    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static Serializable getLessonPlayMode(Intent intent) {
        // The typed getter returns null when the extra is missing or is not a PlayMode.
        return intent.getSerializableExtra("lesson_play_mode", PlayMode.class);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // A flag value of 0 requests no optional package details.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object getLesson(Intent intent) {
        // Returns null when "lesson" is absent or is not a Lesson parcelable.
        return intent.getParcelableExtra("lesson", Lesson.class);
    }

    public static ProviderInfo resolveAppMarketProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags defaultComponentInfoFlags) {
        // Looks up a content provider by a fixed authority; the result is null when no such
        // provider is installed.
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", defaultComponentInfoFlags);
    }

    public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback backCallback) {
        // Overlay priority is served before default-priority callbacks, so this callback takes
        // back gestures ahead of those registered below.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback);
    }

    public static OnBackInvokedCallback castBackCallback(Object callback) {
        // An unchecked cast: anything that is not an OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback) callback;
    }

    public static Object getLpTelemetryControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", Z5.class);
    }

    public static PackageManager.ComponentInfoFlags defaultComponentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // Returns null when the extra is missing or is not a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
