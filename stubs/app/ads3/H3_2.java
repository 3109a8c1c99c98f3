// Stand-in for ViewPager2's page accessibility provider (shrunk name; package-private in the served library): only the pager it serves.
package app.ads3;

public class H3_2 {
    public Object f;
}
