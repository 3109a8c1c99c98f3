/*
 * Runnable that performs one of several context-based tasks chosen by kind. Kinds 3 and 4 form a
 * chain: 3 starts a one-thread executor that runs kind 4, which writes a profile through
 * ProfileWriter off the calling thread. The default branch pushes stored application locales to
 * the system and sets the static LocaleDelegate.localesSynced flag.
 */
package app.dispatch3;

import app.oblanex.MultiTypeHandler;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.applovin.impl.f5_2;
import com.inmobi.media.K9_2;
import com.inmobi.media.yc_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import util.ActivityHelper;

public final class ContextTaskRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ContextTaskRunnable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.kind;
        final Context context;
        context = this.context;
        switch (i) {
            case 0:
                K9_2.a(context);
                return;
            case 1:
                yc_2.b(context);
                return;
            case 2:
                yc_2.d(context);
                return;
            case 3:
                // Zero core threads, at most one worker and a 0 ms keep-alive, so the worker ends
                // as soon as the queue is empty and no thread stays behind.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextTaskRunnable(context, 4));
                return;
            case 4:
                config.WriteOptions v1_tracing_config_builder = new config.WriteOptions(0);
                MultiTypeHandler multi_type_handler = profile.ProfileWriter.handler;
                profile.ProfileWriter.write(context, v1_tracing_config_builder, multi_type_handler, false);
                return;
            case 5:
                f5_2.c(context);
                return;
            default:
                // Passes the stored application locales to the system once, then enables the holder service
                if (Build.VERSION.SDK_INT >= 33) {
                    final Context appContext = context;
                    final ComponentName componentName = new ComponentName(appContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED; since the component is enabled
                    // at the end of this block, later runs skip the sync.
                    if (appContext.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        compat.Locales locales = null;
                        // When SdkCheck passes, locales are read from the system locale service of
                        // the first live delegate's context; otherwise LocaleDelegate's stored
                        // locales are used.
                        if (compat.SdkCheck.isSupported()) {
                            Object systemService = null;
                            // Delegates are held weakly; cleared references and delegates without
                            // a context are skipped, and the loop stops at the first usable one.
                            Iterator it = ui.LocaleDelegate.activeDelegates.iterator();
                            while (true) {
                                collection.SetIterator setIterator = (collection.SetIterator) it;
                                if (!setIterator.hasNext()) {
                                    break;
                                }
                                ui.LocaleDelegate delegate = (ui.LocaleDelegate) ((WeakReference) setIterator.next()).get();
                                if (delegate != null) {
                                    Context delegateContext = ((ui.ContextLocaleDelegate) delegate).context;
                                    if (delegateContext != null) {
                                        systemService = delegateContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            if (systemService != null) {
                                locales = new compat.Locales(new compat.LocaleListWrapper(ui.LocaleManagerCompat.getLocales(systemService)));
                            } else {
                                locales = compat.Locales.empty;
                            }
                        } else {
                            locales = ui.LocaleDelegate.storedLocales;
                            if (locales == null) {
                                locales = compat.Locales.empty;
                            }
                        }
                        // Stored tags are pushed to the system only when no locales are currently
                        // in effect, so an existing setting is not overwritten.
                        if (locales.wrapper.list.isEmpty()) {
                            String localeTags = ActivityHelper.readLocaleTags(appContext);
                            Object systemService2 = appContext.getSystemService("locale");
                            if (systemService2 != null) {
                                ui.LocaleManagerCompat.setLocales(systemService2, ui.LocaleParser.parse(localeTags));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, so enabling the component does not restart the
                        // process.
                        appContext.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of this branch, including older API levels and an already
                // enabled component.
                ui.LocaleDelegate.localesSynced = true;
                return;
        }
    }
}
