// Stand-in for an executor thread factory's settings (shrunk name; its fields are private in the
// served library): f says whether the factory's threads forbid network access.
package C2;

public class c_2 {
    public final boolean f;
    public c_2(boolean preventNetworkOperations) { this.f = preventNetworkOperations; }
}
