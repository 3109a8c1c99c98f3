package popup

import android.content.Context
import android.widget.PopupWindow
import java.io.InputStream

/**
 * The lesson screen's open popups (hint delay and playback speed), kept so that a second click on
 * the same control closes its popup; and the byte reader the lesson player uses for its data.
 */
object PopupHolder {
    @JvmStatic
    var hintPopup: PopupWindow? = null

    @JvmStatic
    var speedPopup: PopupWindow? = null

    /** Reads the whole stream and closes it. */
    @JvmStatic
    fun readBytes(stream: InputStream): ByteArray = stream.use { it.readBytes() }

    /** The app's drawable named by a theme's image name, or null when there is none. */
    @JvmStatic
    fun resolve(context: android.content.Context, name: String?): Int? =
        helpers.ExceptionHandler.loadThemeBackground(context, name)

    /** A theme's thumbnail, shipped as a drawable named by the theme's thumb, as a resource address. */
    @JvmStatic
    fun resolveThumb(context: Context, thumb: String?): String =
        "android.resource://" + context.packageName + "/drawable/" + thumb.orEmpty().substringBeforeLast('.')
}
