// Stand-in for a library's int callback (shrunk name; not served).
package u;

public interface a_2 {
    void l(int value);
}
