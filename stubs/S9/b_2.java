// Stand-in for Unity Ads' scar (Google Mobile Ads) load listener (shrunk name; not served): told when a scar ad has loaded.
package S9;

public interface b_2 {
    void onAdLoaded();
}
