// Stand-in for an ad SDK listener interface (shrunk name; not served): none of its members is called by the app.
package sc;

public interface b_2 {
}
