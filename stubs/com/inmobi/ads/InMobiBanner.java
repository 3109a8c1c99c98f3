// Stand-in for the InMobi SDK's banner (not served): it serves no ad; a deferred step only runs the caller's follow-up.
package com.inmobi.ads;

import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    public static void a(InMobiBanner banner, Function0<?> then) { if (then != null) then.invoke(); }
}
