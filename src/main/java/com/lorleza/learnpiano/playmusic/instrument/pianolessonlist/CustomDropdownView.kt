/*
 * A LinearLayout that works as a select box: it inflates a label and an arrow icon, and a click
 * toggles a popup list of the string options below it, optionally over a full-window dimming
 * popup. Picking an item stores its index, refreshes the label, calls the selection listener and
 * dismisses the list. The list's dismiss listener clears the showing flag, resets the arrow and
 * removes the overlay, so every way of closing tidies up the same way. The selection is an index
 * into options, and -1 means none.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt
import com.lorleza.learnpiano.playmusic.instrument.R
import app.ui.binding.LinearItemBinding
import app.utils.dpToPx

class CustomDropdownView : LinearLayout {

  var overlayPopup: PopupWindow? = null
  var dropdownPopup: PopupWindow? = null
  /**
   * Inflated and attached on first access, which happens during construction when tvSelectedName
   * and arrowImage below are initialized.
   */
  private val binding by lazy {
    LinearItemBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Set to true when the list shows, and set back to false only by the list popup's dismiss
   * listener.
   */
  var dropdownShowing = false

  val options = mutableListOf<String>()
  /**
   * Index into options, or -1 when nothing is selected; hasSelection compares against -1 directly.
   */
  private var selectedIndex = DEFAULT_INDEX

  private var hintText = "SELECT OPTION"

  private var selectionChangedListener: ((String, Int) -> Unit)? = null

  /* ---------------- Popup width / overlay config ---------------- */

  @JvmField var popupWidthPx: Int = -1
  /**
   * When true, showDropdown first covers rootView's window with a MATCH_PARENT popup filled with
   * overlayColor.
   */
  @JvmField var overlayEnabled: Boolean = true
  @JvmField var overlayColor: Int = "#80000000".toColorInt()

  /* ---------------- View References ---------------- */

  private val tvSelectedName: AppCompatTextView = binding.tvLabel
  val arrowImage: AppCompatImageView = binding.imgIcon

  /**
   * Only this XML constructor exists; in the layout editor's edit mode no click toggle is
   * attached.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    setupAttributes(attrs)
    refreshSelectedText()

    if (!isInEditMode) {
      setOnClickListener { toggleDropdown() }
    }
  }

  private fun setupAttributes(attrs: AttributeSet?) {
    attrs?.let {
      // Attributes that are not set keep their defaults; a popupWidth of -1 means the popup takes
      // this view's width.
      val a = context.obtainStyledAttributes(it, R.styleable.CustomDropdownView, 0, 0)
      hintText = a.getString(R.styleable.CustomDropdownView_hintText) ?: "SELECT OPTION"
      popupWidthPx = a.getDimensionPixelSize(R.styleable.CustomDropdownView_popupWidth, -1)
      overlayEnabled = a.getBoolean(R.styleable.CustomDropdownView_dropdownOverlayEnabled, true)
      overlayColor = a.getColor(
        R.styleable.CustomDropdownView_dropdownOverlayColor,
        "#80000000".toColorInt()
      )
      a.recycle()
    }

  }

  private fun toggleDropdown() {
    if (dropdownShowing) dismissDropdown() else showDropdown()
  }

  // Shows the option list below this view, optionally over a dimming overlay
  private fun showDropdown() {
    // With no options nothing opens, and dropdownShowing stays false.
    if (options.isEmpty()) return

    if (overlayEnabled) {
      val overlay = View(context).apply { setBackgroundColor(overlayColor) }
      // The overlay popup is shown before the list popup and at the window origin.
      overlayPopup = PopupWindow(
        overlay,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      ).also { it.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0) }
    }

    val list = LinearLayout(context).apply { orientation = VERTICAL }
    options.forEachIndexed { index, option ->
      val item = TextView(context).apply {
        text = option
        // Each item captures its own index, so the stored index is the tapped option's position in
        // options when the list was built.
        setOnClickListener {
          selectedIndex = index
          refreshSelectedText()
          selectionChangedListener?.invoke(option, index)
          dismissDropdown()
        }
      }
      list.addView(item)
    }

    // Example: a popupWidthPx of 0 or -1 falls back to this view's current width, and 300 gives a
    // 300 px list.
    val popupWidth = if (popupWidthPx > 0) popupWidthPx else width
    dropdownPopup = PopupWindow(list, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
      it.setOnDismissListener {
        dropdownShowing = false
        arrowImage.rotation = 0f
        overlayPopup?.dismiss()
        overlayPopup = null
      }
      it.showAsDropDown(this)
    }
    dropdownShowing = true
    arrowImage.rotation = 180f
  }

  /**
   * Only the list is dismissed here; the arrow, the flag and the overlay are reset by the list's
   * dismiss listener.
   */
  private fun dismissDropdown() {
    dropdownPopup?.dismiss()
    dropdownPopup = null
  }

  fun refreshSelectedText() {
    // In edit mode the hint always shows. Otherwise the option shows only while the index still
    // fits options, or else the hint shows; both are uppercased.
    tvSelectedName.text = when {
      isInEditMode -> hintText.uppercase()
      hasSelection && selectedIndex in options.indices -> options[selectedIndex].uppercase()
      else -> hintText.uppercase()
    }

    if (!isInEditMode) {
      // The hint is dimmed to 70% opacity, and a chosen option is fully opaque.
      tvSelectedName.alpha = if (hasSelection) 1f else 0.7f
    }
  }

  /* ---------------- Public methods ---------------- */

  val hasSelection: Boolean
    get() = selectedIndex != -1

  fun getSelectedIndex(): Int = selectedIndex

  /**
   * Returns null when nothing is selected or when the index no longer fits options.
   */
  fun getSelectedOption(): String? = if (hasSelection && selectedIndex in options.indices)
    options[selectedIndex] else null

  fun setHintText(hint: String) {
    hintText = hint
    // A shown selection hides the hint, so the label is refreshed only when nothing is selected.
    if (!hasSelection) refreshSelectedText()
  }

  fun setOnSelectionChangedListener(listener: (String, Int) -> Unit) {
    selectionChangedListener = listener
  }

  fun setOptions(newOptions: List<String>) {
    // Replaces the options in place and drops the selection, since an old index may now point to
    // another option.
    options.clear()
    options.addAll(newOptions)
    selectedIndex = -1
    refreshSelectedText()
  }

  fun setOverlayColor(color: Int) {
    overlayColor = color
  }

  fun setOverlayEnabled(enabled: Boolean) {
    overlayEnabled = enabled
  }

  // ---------------- Popup width methods ----------------

  fun setPopupWidthDp(widthDp: Int) {
    // Positive dp values are converted to px; zero or negative values are stored as they are,
    // which makes showDropdown use the view width.
    popupWidthPx = if (widthDp > 0) dpToPx(widthDp, context).toInt() else widthDp
  }

  fun setPopupWidthPercent(percent: Float) {
    // percent is a fraction of the screen width: 0.8 on a 1080 px wide screen gives 864 px.
    popupWidthPx = (context.resources.displayMetrics.widthPixels * percent).toInt()
  }

  fun setPopupWidthPx(widthPx: Int) {
    popupWidthPx = widthPx
  }

  fun setSelectedIndex(index: Int) {
    // Out-of-range indices, including -1, are ignored, so this cannot clear a selection.
    if (index in options.indices) {
      selectedIndex = index
      refreshSelectedText()
    }
  }

  companion object {
    private const val DEFAULT_INDEX = -1
  }
}
