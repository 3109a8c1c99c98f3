// Stand-in for an IronSource SDK internal (shrunk name; not served): its callback type.
package com.ironsource.mediationsdk;

public class p_2 {
    public interface c_2 {
        void a(String value);
    }
}
