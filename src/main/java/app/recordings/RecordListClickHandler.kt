/*
 * Handles two adapter callbacks for the recordings list, chosen by mode. Mode 0 updates which
 * recording is marked selected when its play button is pressed. Any other mode opens a popup of
 * actions for one recording at the tapped point. RecordingsFragment registers mode 0 as the
 * adapter's selectionCallback and mode 1 as its completionCallback. The arguments arrive untyped
 * and are cast, so callers must pass them in the order each branch expects.
 */
package app.recordings

import adapter.ItemClickListener
import app.analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ads.ClickHandler
import databinding.PopupFileBinding
import app.mic.MicRecord

class RecordListClickHandler(private val fragment: RecordingsFragment, private val mode: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Always returns Unit; the value only satisfies Function3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (mode) {
            0 -> {
                val position = p1 as Int
                val isPlaying = p2 as Boolean
                p3 as Int
                AnalyticsLogger.logEvent("SCREEN_MIC_RECORD_CLICK_BTN_PLAY")
                // Pressing a playing row clears only that row's flag and leaves the others alone.
                // Pressing a stopped row makes it the single selected one: with three rows and
                // position 1 not playing, the flags become false, true, false.
                if (isPlaying) {
                    fragment.recordings.forEachIndexed { index, record ->
                        if (position == index) {
                            record.selected = false
                        }
                    }
                } else {
                    fragment.recordings.forEachIndexed { index, record ->
                        record.selected = position == index
                    }
                }
                // The adapter gets the same list instance, then a full redraw picks up the changed
                // flags.
                fragment.adapter?.records = fragment.recordings
                fragment.adapter?.notifyDataSetChanged()
                Unit

            }
            else -> {
                val record = p1 as MicRecord
                // The tap point in window coordinates, used only to place the popup.
                val moreLayoutOffset = p2 as Point
                val position = p3 as Int
                val layoutInflater =
                    fragment.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: PopupFileBinding = PopupFileBinding.inflate(layoutInflater)
                val popupWindow = PopupWindow(fragment.requireContext())
                popupWindow.setContentView(binding.root)
                // WRAP_CONTENT, so the popup sizes itself to the inflated layout.
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Focusable, so the popup receives key events. The argument-less ColorDrawable
                // gives it a transparent background.
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable())
                val fragmentBinding = fragment.binding
                // NO_GRAVITY makes the offsets absolute window coordinates. A tap at (500, 300)
                // places the popup at (300, 400).
                popupWindow.showAtLocation(
                    fragmentBinding.rootLayout,
                    Gravity.NO_GRAVITY,
                    moreLayoutOffset.x - 200,
                    moreLayoutOffset.y + 100
                )
                val rename: View = binding.quaternary
                // The quaternary and quinary rows are forced visible before any listener is
                // attached.
                rename.visibility = View.VISIBLE
                binding.quinary.visibility = View.VISIBLE
                // Every action listener gets the record and the fragment. The secondary and
                // primary listeners also get the popup window.
                val itemListener = ItemClickListener(fragment, record, 4, popupWindow)
                binding.secondary.setOnClickListener(itemListener)
                val positionListener = PositionClickListener(position, record, fragment, popupWindow)
                binding.primary.setOnClickListener(positionListener)
                rename.setOnClickListener(ClickHandler(7, record, fragment))
                Unit
            }
        }
    }
}
