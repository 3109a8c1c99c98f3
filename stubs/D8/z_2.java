// Stand-in for a library's no-argument callback (shrunk name; not served).
package D8;

public interface z_2 {
    void j();
}
