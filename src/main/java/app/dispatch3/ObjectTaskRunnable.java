/*
 * Runnable that holds a single untyped target and dispatches it to one of thirty static handlers
 * or UI actions by kind. The cast applied to the target differs per kind, so kind and object type
 * must be chosen together; a wrong pairing fails with ClassCastException only when run executes.
 * The last two branches act on a payment activity directly by showing its close button.
 */
package app.dispatch3;

import android.net.Network;

import com.inmobi.media.N_2;
import com.inmobi.media.O0_2;
import com.inmobi.media.P_2;
import com.inmobi.media.S2_2;
import com.inmobi.media.b_2;
import com.inmobi.media.c_2;
import com.inmobi.media.cd;
import com.inmobi.media.d4_2;
import com.inmobi.media.d_2;
import com.inmobi.media.dd;
import com.inmobi.media.f1_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.k_2;
import com.inmobi.media.n0_2;
import com.inmobi.media.o0_2;
import com.inmobi.media.q1_2;
import com.inmobi.media.s1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.cr;
import com.ironsource.ct;
import com.ironsource.ft;
import com.ironsource.hq;
import com.ironsource.jq;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.oq;
import com.ironsource.pi;
import com.ironsource.pq;
import com.ironsource.qg;
import com.ironsource.wl;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentChristmasActivity;
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentNewYearActivity;
import com.unity3d.ironsourceads.InitListener;

import jobs.ContextJob;

import kotlin.jvm.functions.Function0;

public final class ObjectTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ObjectTaskRunnable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                N_2.a((N_2) obj);
                return;
            case 1:
                O0_2.a((O0_2) obj);
                return;
            case 2:
                P_2.b((d_2) obj);
                return;
            // The target is cast to c_2 and then to Function0, so it must satisfy both types or
            // run throws.
            case 3:
                P_2.a((Function0) (c_2) obj);
                return;
            case 4:
                S2_2.b((Network) obj);
                return;
            case 5:
                b_2.b((b_2) obj);
                return;
            case 6:
                cd.a((dd) obj);
                return;
            case 7:
                d4_2.a((d4_2) obj);
                return;
            // Kinds 8 and 9 both call f1_2.b; the String or k_2 cast selects the overload.
            case 8:
                f1_2.b((String) obj);
                return;
            case 9:
                f1_2.b((k_2) obj);
                return;
            case 10:
                j1_2.a((j1_2) obj);
                return;
            case 11:
                n0_2.a((o0_2) obj);
                return;
            case 12:
                q1_2.a((q1_2) obj);
                return;
            case 13:
                s1_2.a((s1_2) obj);
                return;
            case 14:
                ContextJob.runJob((ContextJob) obj);
                return;
            case 15:
                InMobiUnifiedIdService.a((InMobiUserDataModel) obj);
                return;
            case 16:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) obj);
                return;
            case 17:
                ct.b((ct) obj);
                return;
            // Kinds 18 to 20 go to ft, with 19 passing a qg and 20 the nested ft.b type.
            case 18:
                ft.f((ft) obj);
                return;
            case 19:
                ft.g((qg) obj);
                return;
            case 20:
                ft.b.b((ft.b) obj);
                return;
            case 21:
                oq.h((jq) obj);
                return;
            case 22:
                pi.d((InitListener) obj);
                return;
            // Kinds 23 to 25 all go to pq with different target types.
            case 23:
                pq.g((cr) obj);
                return;
            case 24:
                pq.h((hq) obj);
                return;
            case 25:
                pq.j((IronSourceError) obj);
                return;
            case 26:
                wl.P((wl) obj);
                return;
            case 27:
                LevelPlayNativeAd.c((LevelPlayNativeAd) obj);
                return;
            // Visibility 0 is View.VISIBLE; the button is looked up on each run, so it must exist
            // in the activity's current layout, or findViewById returns null and setVisibility
            // throws.
            case 28:
                ((PaymentChristmasActivity) obj).findViewById(R.id.btn_close).setVisibility(0);
                return;
            // Kinds 29 and above, and negatives, reach this branch and require a
            // PaymentNewYearActivity target; any other object fails the cast.
            default:
                ((PaymentNewYearActivity) obj).findViewById(R.id.btn_close).setVisibility(0);
                return;
        }
    }
}
