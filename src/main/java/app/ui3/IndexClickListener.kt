package app.ui3

import android.view.View

import com.lorleza.learnpiano.playmusic.instrument.custom.custom_dot_indicator.GradientDotIndicator
import com.lorleza.learnpiano.playmusic.instrument.custom.custom_view_pager.NonSwipeableViewPager

import pager.DotsPagerAttacher
import app.drum.ui.ActivityActionListener
import app.learn.LearnItem
import app.mic.RecordListAdapter
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel

// Mode 0 opens a learn item, mode 1 deselects and deletes an auto-play entry, other modes jump to a pager dot.
class IndexClickListener(
    val target: Any,
    val index: Int,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
      when (mode) {
        0 -> {
          val adapter = target as MultiTypeAdapter
          // The learn screen puts its listener in storeItems; when it is null, the
          // click is ignored.
          val listener = adapter.storeItems as ActivityActionListener?
          if (listener != null) {
            listener.invoke((adapter.items as List<LearnItem>)[index], index)
          }
        }
        1 -> {
          val adapter = target as RecordListAdapter
          // The selection is cleared before the entry is handed to the delete dialog.
          (adapter.items[index] as AutoPlayModel).isSelected = false
          adapter.deleteFile.invoke(adapter.items[index])
        }
        else -> {
          val indicator = target as GradientDotIndicator
          if (indicator.dotsClickable) {
            // A null pager counts as zero pages, so no jump happens; only an index below the page
            // count moves the pager, with animation.
            val pagerSize = (indicator.pager as DotsPagerAttacher?)?.count ?: 0
            if (index < pagerSize) {
              ((indicator.pager!! as DotsPagerAttacher).viewPager as NonSwipeableViewPager).setCurrentItem(index, true)
            }
          }
        }
      }
    }
}
