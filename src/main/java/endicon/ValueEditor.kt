package endicon

import android.widget.AutoCompleteTextView

/**
 * The dropdown end icon of a text field: it is checked while the dropdown of [sugarSpinner] shows,
 * and remembers in [isPopupShowing] whether it did.
 */
class ValueEditor(@JvmField val sugarSpinner: AutoCompleteTextView) {
    @JvmField var isPopupShowing = false
    @JvmField var iconChecked = false

    fun setIconChecked(checked: Boolean) {
        iconChecked = checked
    }

    /** A click on the icon opens the dropdown, or closes it while it shows. */
    fun handleClick() {
        if (sugarSpinner.isPopupShowing) sugarSpinner.dismissDropDown() else sugarSpinner.showDropDown()
        setIconChecked(sugarSpinner.isPopupShowing)
    }
}
