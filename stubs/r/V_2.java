// Stand-in for a library's int callback (shrunk name; not served).
package r;

public interface V_2 {
    void e(int value);
}
