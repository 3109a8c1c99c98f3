// Stand-in for a media-router controller dialog's internals (shrunk name): m() rebuilds the view,
// n() applies the pending volume change held in y.
package F0;

public abstract class F_2 {
    public Object y;

    public abstract void m();

    public abstract void n();
}
