// Stand-in for Unity Ads' scar signals storage (shrunk name; not served): the collected signals c
// (a map) and the failure message d.
package M2;

public class j_2 {
    public Object c = new java.util.HashMap<String, String>();
    public Object d;
}
