// Stand-in for a Play Billing internal list (shrunk name; not served): the empty purchase list.
package com.google.android.gms.internal.play_billing;

public final class zzbw {
    private zzbw() {}
    public static <E> java.util.List<E> zzl() { return java.util.Collections.emptyList(); }
}
