// Stand-in for Play Billing's PurchaseHistoryRecord (Play Billing is not served). The code reads
// none of its members; the unpaid stand-in never hands one out.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }
}
