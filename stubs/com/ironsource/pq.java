// Stand-in for an IronSource SDK internal (shrunk name; not served): the SDK is not set up here, so its task has nothing to run.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class pq {
    public static void g(cr target) {}

    public static void h(hq target) {}

    public static void j(IronSourceError error) {}
}
