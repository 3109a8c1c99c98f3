// Stand-in for a library's value factory (shrunk name; not served): c() makes the value.
package U2;

public interface b_2 {
    Object c();
}
