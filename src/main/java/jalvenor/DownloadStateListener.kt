/*
 * Passes asset pack status changes to JalveNorActivity: status 4 makes it update its downloaded
 * sound path and status 7 makes it request pack locations.
 */
package jalvenor

import com.google.android.play.core.assetpacks.bn
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import listener.PackStateListener

class DownloadStateListener(private val activity: JalveNorActivity) : PackStateListener<bn> {
    override fun onDownloadStateChanged(state: bn) {
        val status = state.status()
        if (status == 2) {
            // Multiplying by 100.0 forces floating-point division, so 512 of 2048 bytes gives
            // 25.0.
            val progress = (state.bytesDownloaded() * 100.0) / state.totalBytesToDownload()
            "%.2f".format(progress)
        } else if (status == 4) {
            activity.updateDownloadedSoundPath()
        } else if (status == 5) {
            state.errorCode().toString()
        } else if (status == 7) {
            activity.requestPackLocations()
        }
    }
}
