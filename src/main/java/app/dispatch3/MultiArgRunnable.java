/*
 * One Runnable type covering thirty handlers: the kind code picks a static method and fixes how
 * the two untyped fields are cast before they are passed to it. Each kind must be paired with
 * arguments of the matching types, because the casts are only checked when run executes and a
 * mismatch throws ClassCastException there. Kind 25 is the one branch with its own logic: it
 * schedules a delayed profile write by posting a ContextTaskRunnable of kind 3 to the main looper.
 */
package app.dispatch3;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E0_2;
import com.inmobi.media.N4_2;
import com.inmobi.media.N5_2;
import com.inmobi.media.P1_2;
import com.inmobi.media.Pa_2;
import com.inmobi.media.Q6_2;
import com.inmobi.media.R5;
import com.inmobi.media.Rc;
import com.inmobi.media.Sa_2;
import com.inmobi.media.U9_2;
import com.inmobi.media.V0_2;
import com.inmobi.media.V1_2;
import com.inmobi.media.V9_2;
import com.inmobi.media.Xb_2;
import com.inmobi.media.f1_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.k2_2;
import com.inmobi.media.k_2;
import com.inmobi.media.l7;
import com.inmobi.media.m6;
import com.inmobi.media.nc_2;
import com.inmobi.media.p1_2;
import com.inmobi.media.q1_2;
import com.inmobi.media.rc_2;
import com.inmobi.media.s0_2;
import com.inmobi.media.v3_2;
import com.inmobi.media.w0_2;
import com.inmobi.media.w5;
import com.inmobi.media.ya_2;
import com.inmobi.media.z7_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.bp;
import com.ironsource.ck;
import com.ironsource.ct;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mi;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import jobs.ContextJob;

import kotlin.jvm.functions.Function1;

import profile.HandlerFactory;

public final class MultiArgRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiArgRunnable(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kinds 29 and above, or negative, fall through to the default branch, so an out-of-range
        // code runs the ct handler instead of failing.
        switch (this.kind) {
            case 0:
                Pa_2.a((Pa_2) this.first, (Sa_2) this.second);
                return;
            case 1:
                Q6_2.a((P1_2) this.first, (Q6_2) this.second);
                return;
            case 2:
                R5.a((LinkedHashMap) this.first, (N5_2) this.second);
                return;
            case 3:
                V0_2.a((Context) this.first, (V0_2) this.second);
                return;
            case 4:
                V9_2.a((Function1) this.first, (U9_2) this.second);
                return;
            case 5:
                f1_2.b((k_2) this.first, (String) this.second);
                return;
            case 6:
                h2_2.a((V1_2) this.first, (N4_2) this.second);
                return;
            case 7:
                k2_2.a((k2_2) this.first, (ViewGroup) this.second);
                return;
            case 8:
                l7.a((l7) this.first, (Rc) this.second);
                return;
            case 9:
                m6.a((m6) this.first, (Context) this.second);
                return;
            // Kind 10 passes second uncast, so any object type is accepted there.
            case 10:
                nc_2.a((nc_2) this.first, this.second);
                return;
            case 11:
                q1_2.a((q1_2) this.first, (RelativeLayout) this.second);
                return;
            // Kinds 12 to 16 all call rc_2.a; overload resolution on the cast type of second picks
            // which overload runs, so the kind must match the payload type.
            case 12:
                rc_2.a((rc_2) this.first, (AdMetaInfo) this.second);
                return;
            case 13:
                rc_2.a((rc_2) this.first, (p1_2) this.second);
                return;
            case 14:
                rc_2.a((rc_2) this.first, (byte[]) this.second);
                return;
            case 15:
                rc_2.a((rc_2) this.first, (String) this.second);
                return;
            case 16:
                rc_2.a((rc_2) this.first, (Xb_2) this.second);
                return;
            // Kinds 17 to 19 each take a Context as second, while first is WindowInsets, Map or
            // Integer.
            case 17:
                v3_2.b((WindowInsets) this.first, (Context) this.second);
                return;
            case 18:
                v3_2.a((Map) this.first, (Context) this.second);
                return;
            case 19:
                v3_2.a((Integer) this.first, (Context) this.second);
                return;
            case 20:
                w0_2.a((z7_2) this.first, (E0_2) this.second);
                return;
            case 21:
                w5.a((w5) this.first, (s0_2) this.second);
                return;
            case 22:
                ya_2.a((ya_2) this.first, (String) this.second);
                return;
            case 23:
                InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second);
                return;
            case 24:
                ContextJob.runJobWithContext((Context) this.first, (ContextJob) this.second);
                return;
            // first is used only through getClass, which throws NullPointerException if it is null
            // before anything is scheduled; second must be a Context.
            case 25:
                ((ProfileInstallerInitializer) this.first).getClass();
                // Post the profile write on the main looper after a randomized delay
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerFactory.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so the jitter is 0 to 999 ms and the total
                // delay is 5000 to 5999 ms; for example, a draw of 250 posts the task after 5250
                // ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                // The posted kind 3 task moves the actual write onto a background executor, so the
                // main thread only does the scheduling.
                handler.postDelayed(new ContextTaskRunnable((Context) this.second, 3), 5000 + nextInt);
                return;
            // Kinds 26 and 27 share the bp receiver and differ only in the payload type.
            case 26:
                bp.c((bp) this.first, (IronSourceError) this.second);
                return;
            case 27:
                bp.b((bp) this.first, (mi) this.second);
                return;
            case 28:
                ck.o((ck) this.first, (LevelPlayInterstitialAdListener) this.second);
                return;
            default:
                ct.c((ct) this.first, (TestSuiteActivity) this.second);
                return;
        }
    }
}
