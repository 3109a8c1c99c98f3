// Stand-in for a data store's corruption error (shrunk name; not served).
package i0;

public class a_2 extends java.io.IOException {
    public a_2(String message) { super(message); }
}
