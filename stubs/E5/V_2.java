// Stand-in for a media library's internal weighted sample (shrunk name): index a and value c.
package E5;

public class V_2 {
    public int a;
    public float c;
}
