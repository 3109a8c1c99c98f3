// Stand-in for an IronSource SDK internal (shrunk name; not served): the SDK is not set up here, so its task has nothing to run.
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public class pi {
    public static void d(InitListener listener) {}
}
