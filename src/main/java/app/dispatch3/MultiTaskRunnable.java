/*
 * Runnable that carries two objects and a boolean and forwards them to one of seven static
 * handlers selected by kind. Three constructors differ in parameter order; the third fixes kind 0
 * and takes typed L6_2 and N6_2 arguments, so those cannot be paired with another kind. Every
 * branch forwards the boolean, and its meaning is decided by the handler that receives it.
 */
package app.dispatch3;

import com.applovin.impl.gc_2;
import com.applovin.impl.x1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.inmobi.media.L6_2;
import com.inmobi.media.N4_2;
import com.inmobi.media.N6_2;
import com.inmobi.media.h2_2;
import com.ironsource.lk;
import com.ironsource.sdk.controller.v_2;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * The two general constructors store the same fields and take the boolean either before or
     * after first, with kind supplied explicitly.
     */
    public MultiTaskRunnable(boolean flag, Object first, Object second, int i) {
        this.kind = i;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public MultiTaskRunnable(Object first, boolean flag, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public MultiTaskRunnable(L6_2 owner, N6_2 payload, boolean flag) {
        this.kind = 0;
        this.first = owner;
        this.second = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                L6_2 owner = (L6_2) this.first;
                N6_2 payload = (N6_2) this.second;
                boolean flag = this.flag;
                L6_2.a(owner, payload, flag);
                return;
            }
            case 1: {
                String name = (String) this.first;
                boolean flag = this.flag;
                N4_2 callback = (N4_2) this.second;
                h2_2.c(name, flag, callback);
                return;
            }
            case 2:
                lk.h((lk) this.first, this.flag, (LevelPlayAdInfo) this.second);
                return;
            case 3:
                v_2.r_2.b((v_2.r_2) this.first, this.flag, (String) this.second);
                return;
            // Kinds 4 and 5 pass the boolean first and use first as a listener; second is the
            // String or MaxAd payload.
            case 4:
                gc_2.o(this.flag, (MaxAdRequestListener) this.first, (String) this.second);
                return;
            case 5:
                gc_2.h(this.flag, (MaxAdRevenueListener) this.first, (MaxAd) this.second);
                return;
            // Kinds 6 and above end here, where second must be a Runnable handed to x1_2.a along
            // with the flag.
            default:
                x1_2.a((x1_2) this.first, this.flag, (Runnable) this.second);
                return;
        }
    }
}
