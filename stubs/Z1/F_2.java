// Stand-in for Play Billing's prepared billing results (shrunk name; Play Billing is not served):
// l is the service time-out result.
package Z1;

import com.android.billingclient.api.BillingResult;

public final class F_2 {
    public static final BillingResult l = BillingResult.newBuilder().setResponseCode(-3)
            .setDebugMessage("Timeout communicating with service.").build();
    private F_2() {}
}
