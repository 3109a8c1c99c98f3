// Stand-in for the Pangle mediation adapter's rewarded ad (shrunk name; not served): only the mediation callback it reports to.
package p4;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class m_2 {
    public MediationRewardedAdCallback g;
}
