/*
 * Gathers many small callbacks in one class, whose int mode picks the behaviour of get(),
 * summaryText() and onEvent(); the other interface methods act the same in every mode. get() hands
 * out a new PendingIntentHolder, AssetPackPaths or single-thread executor, and summaryText()
 * renders a preference summary. The two static helpers parse a one-dt JSON payload and open a GET
 * connection. The timing, frame, cache and lifecycle methods return fixed values, do nothing, or
 * throw.
 */
package app.oblanex;

import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.animation.Frame;
import app.cache.CacheHandler;
import app.cache.CacheListener;
import app.cache.LifecycleObserver;
import app.cache.LifecycleObserverRegistry;
import app.cache.RewardedAdCallback;
import app.errors.ErrorCode;
import app.events.EventHandler;
import app.frames.FrameSource;
import app.identity.OneDtValue;
import app.inject.ValueProvider;
import app.render.ContentConsumer;
import app.support.ConnectionHandle;
import app.support.LogHelper;
import app.timing.TimeMapper;
import app.util.Checks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ironsource.sdk.mediation.R;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class MultiTypeHandler
        implements ValueProvider, OnFailureListener, TimeMapper, LifecycleObserverRegistry, CacheListener,
        CacheHandler, EventHandler, FrameSource, ContentConsumer {
    /**
     * Set by the constructor: 7 for the no-argument form, 16 for the rewarded-ad form, otherwise
     * the given value.
     */
    public final int mode;

    public static MultiTypeHandler firstInstance;
    public static MultiTypeHandler secondInstance;

    public MultiTypeHandler(){
        app.dispatch.TaskDispatcher dispatcher = app.dispatch.DispatcherPool.shared;
        app.dispatch.RootScope scope = app.dispatch.RootScope.INSTANCE;
        mode = 7;
    }

    public MultiTypeHandler(int mode){
        this.mode = mode;
    }

    public MultiTypeHandler(RewardedAdCallback rewardedAd, androidx.fragment.app.s_2 parentActivity) {
        this.mode = 16;
    }

    /**
     * Returns OneDtValue(-1, "") for empty input, invalid JSON, a missing "data" object, or a
     * propertyName other than onedtid in any letter case. For example,
     * {"data":{"propertyName":"OneDtId","propertyValue":"abc","refreshTime":60}} gives (60,
     * "abc"); without refreshTime the time is -1.
     */
    public static OneDtValue parseOneDt(String str) {
        if (TextUtils.isEmpty(str)) {
            LogHelper.log("%s : empty one dt", "OneDTParser");
            return new OneDtValue(-1, "");
        }
        try {
            JSONObject data = new JSONObject(str).optJSONObject("data");
            if (data != null) {
                if ("onedtid".equalsIgnoreCase(data.optString("propertyName", ""))) {
                    String propertyValue = data.optString("propertyValue", "");
                    long refreshTime = data.optLong("refreshTime", -1);
                    return new OneDtValue(refreshTime, propertyValue);
                }
            }
        } catch (Exception e) {
            // Parse failures are reported with an error code and logged, then fall through to the
            // same empty result as the other misses.
            LogHelper.report(ErrorCode.ONE_DT_PARSE_ERROR, e);
            LogHelper.log("%s : failed parse one dt", "OneDTParser");
        }
        return new OneDtValue(-1, "");
    }

    /**
     * Opens the URL through Firebase Performance's instrumented connection and connects before
     * returning, so connection errors surface here as IOException rather than on the first read.
     */
    public static ConnectionHandle openHttpConnection(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection)
                FirebasePerfUrlConnection.instrument(new URL(str).openConnection());
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new ConnectionHandle(httpURLConnection, 0);
    }

    private final void ignoreEvent(int code, Serializable serializable) {}

    /**
     * Mode 5 treats the preference as an EditTextPreference and shows its text; any other mode
     * treats it as a ListPreference and shows its selected entry. Either falls back to the not_set
     * string when that value is empty, and passing the other preference type throws
     * ClassCastException.
     */
    public CharSequence summaryText(Preference preference) {
        switch (mode) {
            case 5:
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                // Calling getClass() makes a null preference fail here with NullPointerException.
                editTextPreference.getClass();
                if (TextUtils.isEmpty(editTextPreference.getText())) {
                    String summary = editTextPreference.b.getString(R.string.not_set);
                    return summary;
                } else {
                    return editTextPreference.getText();
                }
            default:
                ListPreference listPreference = (ListPreference) preference;
                listPreference.getClass();
                if (TextUtils.isEmpty(listPreference.getEntry())) {
                    String summary = listPreference.b.getString(R.string.not_set);
                    return summary;
                } else {
                    return listPreference.getEntry();
                }
        }
    }

    @Override
    public Object get() {
        // Each call creates a new object; in the executor modes that means a new executor with its
        // own thread every time.
        switch (mode) {
            case 0:
                return new PendingIntentHolder();
            case 1:
                return new AssetPackPaths();
            // Mode 3 gets threads named AssetPackBackgroundExecutor. Every other mode, including
            // 2, 7 and 16, falls to the default and gets UpdateListenerExecutor threads.
            case 3: {
                ExecutorService singleThreadExecutor =
                        Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
                Checks.verify(singleThreadExecutor);
                return singleThreadExecutor;
            }
            default: {
                ExecutorService singleThreadExecutor =
                        Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
                Checks.verify(singleThreadExecutor);
                return singleThreadExecutor;
            }
        }
    }


    @Override
    public long convert(long value) {
        return value;
    }

    @Override
    public Frame currentFrame() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public float startProgress() {
        return 0;
    }

    @Override
    public void handle(Object drawnContent) {
    }

    @Override
    public void addObserver(LifecycleObserver lifecycle) {
        lifecycle.onStart();
    }

    @Override
    public void removeObserver(LifecycleObserver lifecycle) {

    }

    @Override
    public float endProgress() {
        return 1f;
    }

    @Override
    public boolean isCachedAt(float f) {
        return false;
    }

    @Override
    public boolean isChangedAt(float f) {
        throw new IllegalStateException("not implemented");
    }


    @Override
    public void onFailure(Exception exception) {
        String message = String.format("Could not sync active asset packs. %s", exception);
        Object[] args = new Object[0];
        com.google.android.play.core.assetpacks.a_2.k.e(message, args);
    }

    @Override
    public void onEvent(int code, Serializable serializable) {
        switch (mode) {
            case 24:
                return;
            default:
                if (code == 6 || code == 7 || code == 8) {
                    Throwable error = (Throwable) serializable;
                }
                return;
        }
    }

}
