// Stand-in for Play Asset Delivery (a store service, not served): the shrunk-named manager
// implementation, with only the members the sound-pack screen reads. No pack is installed (b()
// gives no location); the store service i.a() fails every request as offline and tells the
// registered listeners the pack FAILED with NETWORK_ERROR.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class a_2 implements AssetPackManager {

    /** Installed pack versions. */
    public static final class Versions {
        public HashMap<String, Long> o() {
            return new HashMap<>();
        }
    }

    /** The state listeners; receiver is set while state updates run. */
    public static final class Listeners {
        public Object receiver;
        private final List<AssetPackStateUpdateListener> listeners = new ArrayList<>();

        public synchronized void addListener(AssetPackStateUpdateListener listener) {
            listeners.add(listener);
        }

        public synchronized void removeListener(AssetPackStateUpdateListener listener) {
            listeners.removeAll(Collections.singleton(listener));
        }

        public void notify(AssetPackState state) {
            List<AssetPackStateUpdateListener> copy;
            synchronized (this) {
                copy = new ArrayList<>(listeners);
            }
            for (AssetPackStateUpdateListener listener : copy) {
                listener.onStateUpdate(state);
            }
        }
    }

    /** Hands out one value on a(). */
    public static final class Provider {
        private final Object value;

        Provider(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }

    public final Versions a = new Versions();
    public final Listeners b = new Listeners();
    public final app.oblanex.AssetPackPaths d = null;
    public final app.oblanex.AssetPackTimes f = null;
    public final Provider i;
    public final Provider j = new Provider((Executor) Runnable::run);

    public a_2() {
        i = new Provider(offlineService());
    }

    @Override
    public void unregisterListener(AssetPackStateUpdateListener listener) {
        b.removeListener(listener);
    }

    /** No pack is installed, so there is no location. */
    public AssetPackLocation b(String packName) {
        return null;
    }

    /** The Wi-Fi confirmation dialog: never shown here; the result is "cancelled" (0). */
    public Task<Integer> c(Context context) {
        return Tasks.forResult(0);
    }

    // The app's AssetPackService interface is implemented at run time so this stand-in does not
    // compile against the app. Every call fails as offline; pack lists passed in get FAILED states.
    private Object offlineService() {
        Class<?> type;
        try {
            type = Class.forName("app.oblanex.AssetPackService");
        } catch (ClassNotFoundException e) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if (args != null && args.length > 0 && args[0] instanceof List) {
                for (Object name : (List<?>) args[0]) {
                    b.notify(new bn(String.valueOf(name), AssetPackStatus.FAILED, bn.NETWORK_ERROR, 0L, 0L));
                }
            }
            if (method.getReturnType() == Task.class) {
                return Tasks.forException(new IllegalStateException("offline: no asset pack service"));
            }
            return null;
        });
    }
}
