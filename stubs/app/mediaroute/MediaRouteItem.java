// Stand-in for a media route of androidx.mediarouter (not served here), under the shrunk name the
// app's seek bar listener uses: its id and its volume.
package app.mediaroute;

public class MediaRouteItem {
    public String id;
    private int volume;

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
