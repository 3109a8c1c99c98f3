// Stand-in for DT Exchange's (Digital Turbine Ignite) authentication component (shrunk name; not
// served): no Ignite service is bound, so a() answers false and the start-up parameters k stay empty.
package F3;

public class b_2 {
    /** The bound Ignite service: its version string. */
    public interface IgniteService { String version(); }

    public IgniteService l;
    public G0.p_2 k;

    public boolean a() { return l != null; }
}
