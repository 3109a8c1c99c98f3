// Stand-in for a route volume row of androidx.mediarouter's controller dialog (not served here),
// under its shrunk name: b(muted) shows the row muted or not.
package androidx.mediarouter.app;

public class e_2 {
    private boolean muted;

    public void b(boolean muted) {
        this.muted = muted;
    }
}
