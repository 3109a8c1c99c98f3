// Stand-in for an IronSource SDK internal (shrunk name; not served): the SDK is not set up here, so its task has nothing to run.
package com.ironsource;

public class ft {
    public static void f(ft target) {}

    public static void g(qg target) {}

    public static class b {
        public static void b(b target) {}
    }
}
