package app.drum.ui

import android.content.Intent
import android.util.Pair
import app.fragments.LearnFragment
import app.fragments.RecordFragment
import app.learn.LearnItem
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent.NewYearEventActivity

/**
 * Callback shared by several screens; [mode] picks what it does. As a two-argument function it
 * is the theme lists' ad load callback (modes 0 and 1) and the record screen's item tap (4 and 5),
 * as a no-argument function the action a screen runs after its interstitial (modes 9, 12, 28 and
 * 29).
 */
class ActivityActionListener(val target: Any, val mode: Int) : () -> Unit, (Any?, Any?) -> Unit {

    override fun invoke() {
        when (mode) {
            // Drum and guitar theme lists: the back button closes the list without applying.
            9 -> (target as DrumThemeActivity).finish()
            12 -> (target as GuitarThemeActivity).finish()
            // Christmas gift and New Year screens: back closes the screen.
            28 -> (target as ChristmasGiftActivity).finish()
            29 -> (target as NewYearEventActivity).finish()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            // No ad can be shown: the ad rows leave the list, the selection stays on its theme.
            0 -> removeAdRows((target as DrumThemeActivity).adapter, first as Boolean, second as ArrayList<Pair<Int, Any?>>)
            1 -> removeAdRows((target as GuitarThemeActivity).adapter, first as Boolean, second as ArrayList<Pair<Int, Any?>>)
            // Lesson recordings: a tapped record goes back to the piano, which plays it (request 102,
            // result 1234 with its id as "YOUR_TRACK").
            4 -> (target as RecordFragment).requireActivity().run {
                setResult(1234, Intent().putExtra("YOUR_TRACK", (first as AutoPlayModel).id ?: 0))
                finish()
            }
            // Learn songs tab: a tapped song goes back to the piano, which loads it to learn
            // (request 102, result 123 with its place in the list as "LEARN_PIANO").
            5 -> (target as LearnFragment).requireActivity().run {
                setResult(123, Intent().putExtra("LEARN_PIANO", (first as LearnItem).index))
                finish()
            }
        }
    }

    private fun removeAdRows(adapter: ThemeAdapter, loaded: Boolean, items: ArrayList<Pair<Int, Any?>>) {
        if (loaded) return
        val selected = items.getOrNull(adapter.selectedPosition)
        val themes = ArrayList(items.filter { it.first != 1 })
        if (themes.size == items.size) return
        // Reported while the list lays out its rows, so the change waits for that pass to end.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            adapter.items = themes
            adapter.notifyDataSetChanged()
            adapter.setSelectedPosition(maxOf(0, themes.indexOf(selected)))
        }
    }
}
