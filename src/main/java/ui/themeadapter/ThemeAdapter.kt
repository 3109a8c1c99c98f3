/*
 * Shows PianoThemeNew items in a RecyclerView list, one card per theme. onCreateViewHolder
 * inflates item_ramadan_gift, looks up its child views by ID, fails fast on the first missing one,
 * and wraps the rest in ChristmasGiftItemBinding. Each ThemeViewHolder keeps that binding and a
 * reference back to this adapter. onBindViewHolder reads through that reference to get the
 * activity and the selection. It shows either the tick or the apply button by comparing item id
 * with selectedPosition, which is stored through SelectionObserver.
 */
package ui.themeadapter

import androidx.recyclerview.widget.ListAdapter as BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.ClickHandler
import app.christmas.adapter.SelectionObserver
import app.ui.binding.ChristmasGiftItemBinding
import com.oblabex.pianoview.entity.PianoThemeNew
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent.RamadanEventActivity
import diff.ItemDiffCallback as DiffCallback
import app.callback.ImageLoader
import popup.PopupHolder
import app.viewbinding.ViewBinder as BindingUtils

/**
 * Both parameters take the same activity type; binding uses context to resolve thumbnails.
 */
class ThemeAdapter(
    val context: RamadanEventActivity,
    val listener: RamadanEventActivity
) : BaseListAdapter<PianoThemeNew, ThemeViewHolder>(DiffCallback(4)) {

    val selectionHelper = SelectionObserver(this)

    /**
     * Reads and writes go through selectionHelper's delegate methods; the value is compared with
     * item ids, not list positions.
     */
    var selectedPosition: Int by selectionHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ramadan_gift, parent, false)
        // Each lookup may return null; the checks below turn the first missing view, in order
        // btnApply, icTicked, imgThumbPreview, layoutBottom, tvStyleName, viewBg, into an
        // exception.
        val btnApply = BindingUtils.findChildViewById(R.id.btnApply, view) as AppCompatTextView?
        val icTicked = BindingUtils.findChildViewById(R.id.icTicked, view) as AppCompatImageView?
        val imgThumbPreview = BindingUtils.findChildViewById(R.id.imgThumbPreview, view) as AppCompatImageView?
        val layoutBottom = BindingUtils.findChildViewById(R.id.layoutBottom, view) as LinearLayout?
        val tvStyleName = BindingUtils.findChildViewById(R.id.tvStyleName, view) as AppCompatTextView?
        val viewBg = BindingUtils.findChildViewById(R.id.viewBg, view) as CardView?
        if (btnApply != null) {
            if (icTicked != null) {
                if (imgThumbPreview != null) {
                    if (layoutBottom != null) {
                        if (tvStyleName != null) {
                            if (viewBg != null) {
                                // The root must be a ConstraintLayout or the cast throws;
                                // layoutBottom and viewBg must exist but are not passed into the
                                // binding.
                                val binding = ChristmasGiftItemBinding(
                                    view as ConstraintLayout,
                                    btnApply,
                                    icTicked,
                                    imgThumbPreview,
                                    tvStyleName,
                                    1
                                )
                                return ThemeViewHolder(this, binding)
                            } else {
                                // getResourceName gives the full "package:id/name" form, so the
                                // message shows which ID was missing.
                                val missingId = view.resources.getResourceName(R.id.viewBg)
                                throw NullPointerException("Missing required view with ID: ".plus(missingId))
                            }
                        } else {
                            val missingId = view.resources.getResourceName(R.id.tvStyleName)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        }
                    } else {
                        val missingId = view.resources.getResourceName(R.id.layoutBottom)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                    }
                } else {
                    val missingId = view.resources.getResourceName(R.id.imgThumbPreview)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
            } else {
                val missingId = view.resources.getResourceName(R.id.icTicked)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        } else {
            val missingId = view.resources.getResourceName(R.id.btnApply)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        // currentList is the list last submitted to the adapter, so position indexes that
        // snapshot.
        val item = currentList[position] as PianoThemeNew
        val binding = holder.binding
        ImageLoader.load(binding.imgThumbPreview, PopupHolder.resolveThumb(holder.adapter.context, item.thumb))
        binding.tvStyleName.text = item.name
        binding.tvStyleName.isSelected = true

        // With selectedPosition 5, the item with id 5 shows the tick and hides apply; all other
        // items show apply. Both visibilities are set on every bind, because recycled holders keep
        // earlier values.
        val isSelected = item.id == holder.adapter.selectedPosition
        binding.icTicked.visibility = if (isSelected) android.view.View.VISIBLE else android.view.View.GONE
        binding.btnApply.visibility = if (isSelected) android.view.View.GONE else android.view.View.VISIBLE

        // The listener is replaced on every bind, so a recycled holder's button acts on its
        // current item, not an earlier one.
        binding.btnApply.setOnClickListener(ClickHandler(12, holder.adapter, item))
    }
}
