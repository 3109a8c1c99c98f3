package input

import android.os.Bundle
import androidx.core.view.inputmethod.InputContentInfoCompat

/** Takes content that a keyboard commits (an image, a sticker): true when it was accepted. */
fun interface ContentListener {
    fun commitContent(inputContent: InputContentInfoCompat, flags: Int, extras: Bundle?): Boolean
}
