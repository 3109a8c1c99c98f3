// Stand-in for a library's builder (shrunk name; not served): the parts (c, d, f, g, h, i, j) a z2.p_2 is made from.
package r;

public class j1_2 {
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
}
