// Stand-in for Unity Ads' scar ad metadata (shrunk name; not served): only the placement id (a) a loaded ad is kept under.
package S9;

public class c_2 {
    public String a;
}
