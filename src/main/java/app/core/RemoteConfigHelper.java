/*
 * Reads app settings from Firebase Remote Config. Each getter catches any exception, prints it and
 * returns a fixed fallback. initRemoteConfig sets up Firebase for an activity, applies the fetch
 * settings and the bundled XML defaults, and starts a fetch-and-activate. Getters called before
 * that fetch completes see the defaults or previously activated values.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorleza.learnpiano.playmusic.instrument.R;


public abstract class RemoteConfigHelper {
    public static boolean isFreeTrialEnabled() {
        try {
            // On any exception the answer is true, not false.
            return FirebaseRemoteConfig.getInstance().getBoolean("enable_free_trial");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static String getButtonEventTheme() {
        try {
            return FirebaseRemoteConfig.getInstance().getString("button_event_theme_piano_124");
        } catch (Exception e) {
            e.printStackTrace();
            return "christmas";
        }
    }

    private static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper() {
    };

    public static RemoteConfigHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The lesson that the unlock-lesson reminder points at (remote config "locked_lesson_id"); null
     * when it is unset or the read throws.
     */
    public String getLockedLessonId() {
        try {
            String id = FirebaseRemoteConfig.getInstance().getString("locked_lesson_id");
            // Remote Config returns an empty string for a key with no value. That is mapped to
            // null here, so callers test a single case.
            return id.isEmpty() ? null : id;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * How many lessons stay locked (remote config "locked_lesson_count"); 0 when unset or the read
     * throws.
     */
    public long getLockedLessonCount() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("locked_lesson_count");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void initRemoteConfig(AppCompatActivity activity) {
        // FirebaseApp has to be initialized before getInstance is used, so this order matters. The
        // 60-second minimum interval limits server fetches to about one a minute.
        FirebaseApp.initializeApp(activity);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60L).build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> task.isSuccessful());
    }
}
