// Stand-in for a media-route provider's internals (shrunk name): the callback f, the descriptor i,
// the pending-change flags h and j, and g(request) which applies the discovery request g.
package G0;

public class o_2 {
    public z1.f_2 f;
    public p_2 i;
    public boolean h;
    public boolean j;
    public Object g;

    public void g(Object request) {
        this.g = request;
    }
}
