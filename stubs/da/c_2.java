// Stand-in for Unity Ads' scar ad (shrunk name; not served): a loaded ad, kept by placement; no ad is served.
package da;

public class c_2 {
}
