// Stand-in for a library's built value (shrunk name; not served): it keeps the parts it is made from.
package z2;

import C2.e_2;

public class p_2 {
    public final e_2 a;
    public final e_2 b;
    public final e_2 c;
    public final e_2 d;
    public final m_2 e;
    public final m_2 f;
    public final U2.c_2 g;

    public p_2(e_2 a, e_2 b, e_2 c, e_2 d, m_2 e, m_2 f, U2.c_2 g) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g;
    }
}
