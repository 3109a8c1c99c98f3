// Stand-in for ByteBrew's push log sender (shrunk name; not served): its executor b, SDK key c,
// game id d and user id f.
package w1;

public class g_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
}
