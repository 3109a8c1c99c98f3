package app.events

import androidx.databinding.ViewDataBinding
import app.ui.binding.FrameBaseBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder as ViewHolderBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.binders.AdBindCallback
import com.airbnb.epoxy.EpoxyController
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.ad.bannerNative.BannerNativeAds

/**
 * Epoxy model for the ad item in the lesson list; shows a banner/native ad once bound.
 */
class LessonAdBindingModel : DataBindingEpoxyModel(), GeneratedModel<ViewHolderBinding> {
  var bindCallback: AdBindCallback? = null

  /**
   * The ad shows only when a bind callback is set and the binding is a FrameBaseBinding. The
   * validation below runs in every case.
   */
  override fun handlePostBind(holder: ViewHolderBinding, position: Int) {
    bindCallback?.also {
      holder.dataBinding.apply {
        (this as? FrameBaseBinding)?.apply {
          BannerNativeAds.show(
            this.frameContainer,
            "space_list_lesson_in_list"
          )
        }
      }
    }
    // Runs after the ad is shown, so a model changed during the bind call is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ViewHolderBinding, position: Int) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.",
      position
    )
  }

  override fun addTo(epoxyController: EpoxyController) {
    super.addTo(epoxyController)
    addWithDebugValidation(epoxyController)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LessonAdBindingModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    // Equality depends only on whether a bind callback is set, not on which one, and hashCode
    // follows the same rule.
    return (bindCallback == null) == (other.bindCallback == null)
  }

  override fun hashCode(): Int {
    // For example, super.hashCode() of 2 with a bind callback set gives (2 * 31 + 1) * 29791 =
    // 1876833.
    return (super.hashCode() * 31 + (if (bindCallback != null) 1 else 0)) * 29791
  }

  override fun getDefaultLayout(): Int {
    return R.layout.epoxy_item_lesson_ad
  }

  override fun id(id: Long): LessonAdBindingModel {
    super.id(id)
    return this
  }

  override fun unbind(holder: ViewHolderBinding) {
    super.unbind(holder)
  }

  override fun setDataBindingVariables(binding: ViewDataBinding) {
  }

  override fun toString(): String {
    return "ItemLessonAdBindingModel_{}" + super.toString()
  }

  override fun setDataBindingVariables(binding: ViewDataBinding, previouslyBoundModel: EpoxyModel<*>) {
    val isSameModel = previouslyBoundModel is LessonAdBindingModel
  }
}
