// Stand-in for a media-route provider's callback holder (shrunk name): c is the router it reports to.
package z1;

public class f_2 {
    public Object c;
}
