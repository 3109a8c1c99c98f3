// Stand-in for an IronSource SDK internal (shrunk name; not served): it keeps the value it is handed in the given reference.
package com.ironsource;

import kotlin.jvm.internal.Ref;

public class ar {
    @SuppressWarnings("unchecked")
    public static void b(Ref.ObjectRef<?> ref, String value) { ((Ref.ObjectRef<Object>) ref).element = value; }
}
