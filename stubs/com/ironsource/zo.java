// Stand-in for an IronSource SDK internal (shrunk name; not served): the load error it gets is dropped.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class zo {
    public static void i(zo target, IronSourceError error) {}
}
