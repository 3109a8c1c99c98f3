// Stand-in for Play Billing's client implementation internals (shrunk name; Play Billing is not
// served): y logs a billing result with its reason and operation codes; e is the broadcast
// manager whose listener b hears purchase updates (none is set here).
package Z1;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class c_2 {
    public final BroadcastManager e = new BroadcastManager();

    public void y(int reason, int operation, BillingResult result) {
        Log.d("BillingClient", "reason " + reason + ", operation " + operation + ": " + result.getResponseCode());
    }

    public static class BroadcastManager {
        public PurchaseReceiver b;
    }

    public interface PurchaseReceiver {
        void a(BillingResult result, List<Purchase> purchases);
    }
}
