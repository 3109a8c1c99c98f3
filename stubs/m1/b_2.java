// Stand-in for a library's one-argument function interface (shrunk name; not served).
package m1;

public interface b_2 {
    Object apply(Object input);
}
