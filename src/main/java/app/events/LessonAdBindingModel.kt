package app.events

import androidx.databinding.ViewDataBinding
import app.ui.binding.FrameBaseBinding
import app.epoxy.EpoxyModel
import app.epoxy.EpoxyModelWithHolder
import app.epoxy.GeneratedModel
import app.epoxy.ViewHolderBinding
import app.fragments.LessonListHost
import com.airbnb.epoxy.EpoxyController
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.ad.bannerNative.BannerNativeAds

/**
 * Epoxy model for the ad item in the lesson list; shows a banner/native ad once bound.
 */
class LessonAdBindingModel : EpoxyModelWithHolder(), GeneratedModel<ViewHolderBinding> {
  var controller: LessonListHost? = null

  /**
   * The ad shows only when a controller is set and the binding is a FrameBaseBinding. The
   * validation below runs in every case.
   */
  override fun handlePostBind(position: Int, holder: ViewHolderBinding) {
    controller?.also {
      holder.binding.apply {
        (this as? FrameBaseBinding)?.apply {
          BannerNativeAds.show(
            this.main,
            "space_list_lesson_in_list"
          )
        }
      }
    }
    // Runs after the ad is shown, so a model changed during the bind call is reported.
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.")
  }

  override fun handlePreBind(position: Int, holder: ViewHolderBinding) {
    validateStateHasNotChangedSinceAdded(
      position,
      "The model was changed between being added to the controller and being bound."
    )
  }

  override fun addTo(epoxyController: EpoxyController) {
    epoxyController.addInternal(this)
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
    // Equality depends only on whether a controller is set, not on which one, and hashCode follows
    // the same rule.
    return (controller == null) == (other.controller == null)
  }

  override fun hashCode(): Int {
    // For example, super.hashCode() of 2 with a controller set gives (2 * 31 + 1) * 29791 =
    // 1876833.
    return (super.hashCode() * 31 + (if (controller != null) 1 else 0)) * 29791
  }

  override fun getDefaultLayout(): Int {
    return R.layout.epoxy_item_lesson_ad
  }

  override fun id(id: Long): EpoxyModel<*> {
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
