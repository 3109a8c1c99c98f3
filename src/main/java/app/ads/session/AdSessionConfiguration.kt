package app.ads.session

import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import com.oblabex.pianoview.entity.PianoThemeNew
import jalvenor.JalveNorCallback

/**
 * What a reward dialog runs once its rewarded ad was watched, and the screen that opened it
 * ([activity]; the dialogs read it back). Kind 23: the sound screen downloads the pack named in
 * [data]; kind 4 (and any other): the styles screen applies the theme in [data].
 */
class AdSessionConfiguration(
    @JvmField val kind: Int,
    @JvmField val activity: Any?,
    @JvmField val data: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            23 -> {
                val screen = activity as JalveNorActivity
                screen.selectedPackName = data as String
                screen.checkNetworkAndDownload()
                screen.adapter.onDownloaded = JalveNorCallback(screen, 0)
            }
            else -> (activity as PrireNixActivity).applyStyle(data as PianoThemeNew)
        }
    }
}
