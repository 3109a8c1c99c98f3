// Stand-in for Unity Ads' scar signal collection listener (shrunk name; not served).
package T9;

public interface a_2 {
    void onSignalsCollected(String signals);
    void onSignalsCollectionFailed(String errorMessage);
}
