/*
 * Holds a y5_2 target and an AdMetaInfo and, when run, passes both to one of two static y5_2
 * methods picked by the kind code fixed at construction.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5_2;

public final class AdInfoRunnable implements Runnable {
    public final int kind;
    public final AdMetaInfo info;
    public final y5_2 target;

    public AdInfoRunnable(y5_2 target, AdMetaInfo adMetaInfo, int i) {
        this.kind = i;
        this.target = target;
        this.info = adMetaInfo;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdMetaInfo adMetaInfo = this.info;
        y5_2 target = this.target;
        switch (i) {
            case 0:
                y5_2.B(target, adMetaInfo);
                return;
            // Every kind other than 0, negatives included, lands here and calls y.
            default:
                y5_2.y(target, adMetaInfo);
                return;
        }
    }
}
