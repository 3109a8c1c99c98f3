package ramadan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads.ClickHandler
import app.callback.ImageLoader
import app.ui.binding.ChristmasGiftItemBinding
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.oblabex.pianoview.entity.PianoThemeNew
import popup.PopupHolder

/**
 * The Ramadan piano themes, one a row: thumbnail and name; the theme whose id is
 * [selectedThemeId] shows the tick, the others their apply button (ClickHandler [kind], 12 here;
 * the New Year list is this adapter with kind 11).
 */
open class RamadanThemeAdapter<A : BaseActivity>(
    val activity: A,
    private val listener: A,
    private val kind: Int = 12
) : RecyclerView.Adapter<RamadanThemeAdapter.ThemeHolder>() {

    class ThemeHolder(val binding: ChristmasGiftItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    private val themes = ArrayList<PianoThemeNew>()

    /** The rows shown, as the theme lists' selection observer reads them (SelectionObserver kind 1). */
    val currentList: List<PianoThemeNew>
        get() = themes

    /** The id of the applied theme, -1 for none; a change redraws the rows. */
    @SuppressLint("NotifyDataSetChanged")
    var selectedThemeId: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<PianoThemeNew>) {
        themes.clear()
        themes.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder =
        ThemeHolder(ChristmasGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val theme = themes[position]
        with(holder.binding) {
            ImageLoader.loadNetwork(imgThumbPreview, PopupHolder.resolveThumb(activity, theme.thumb))
            tvStyleName.text = theme.name
            val selected = theme.id == selectedThemeId
            icTicked.isVisible = selected
            btnApply.isVisible = !selected
            btnApply.setOnClickListener(ClickHandler(kind, this@RamadanThemeAdapter, theme))
        }
    }

    override fun getItemCount(): Int = themes.size
}
