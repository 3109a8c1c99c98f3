package app.dropdown

import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.CustomDropdownView

/**
 * The option click of a dropdown list (ClickDispatcher kind 14): the option at the clicked index
 * becomes the selection of [target] and the list closes. [kind] tells the dispatcher's action.
 */
class DropdownItemAction(val target: CustomDropdownView, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(option: Any?, index: Any?) {
        target.setSelectedIndex(index as Int)
        target.dropdownPopup?.dismiss()
    }
}
