// Stand-in for a library's no-argument callback (shrunk name; not served).
package r;

public interface l_2 {
    void l();
}
