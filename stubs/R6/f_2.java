// Stand-in for ExoPlayer 2.19.1's VideoFrameReleaseHelper.DisplayHelper.Listener (shrunk name): the
// served interface sits in a package-private interface, so app code cannot implement it. Told when
// the default display changes.
package R6;

import android.view.Display;

public interface f_2 {
    void a(Display display);
}
