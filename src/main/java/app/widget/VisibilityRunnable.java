package app.widget;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Posted to a loading spinner to change its visibility on the main thread: mode 2 shows it, any
 * other mode hides it.
 */
public final class VisibilityRunnable implements Runnable {

    public final ContentLoadingProgressBar progressBar;
    public final int mode;

    public VisibilityRunnable(ContentLoadingProgressBar progressBar, int mode) {
        this.progressBar = progressBar;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            progressBar.show();
        } else {
            progressBar.hide();
        }
    }
}
