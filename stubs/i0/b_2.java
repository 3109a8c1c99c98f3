// Stand-in for a data store's corruption handler (shrunk name; not served): it answers the data to use instead.
package i0;

public interface b_2 {
    Object i(a_2 exception);
}
