// Stand-in for androidx.webkit's start-up result, in the shape the app's adapter implements (shrunk name).
package m1;

public interface k_2 {
    Long getTotalTimeInUiThreadMillis();
}
