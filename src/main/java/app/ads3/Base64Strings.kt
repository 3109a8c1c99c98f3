package app.ads3

import android.util.Base64
import sdkutil.SdkHelpers

object Base64Strings {
    /** Drops line breaks, then trims leading and trailing characters up to the space character. */
    @JvmStatic
    fun String.clean(): String = replace("\n", "").trim { it <= ' ' }

    @JvmStatic
    fun decodeBase64(encodedString: String): String {
        // Any decode failure, such as malformed Base64, is logged and returns an empty string
        // instead of throwing.
        return try {
            val decoded = Base64.decode(encodedString.clean(), Base64.NO_WRAP)
            String(decoded, Charsets.UTF_8)
        } catch (e: Exception) {
            SdkHelpers.logExceptionTagged2(Base64Log.TAG, "TAG", "Cannot decode base64 string ", e, Base64Log.TAG)
            return ""
        }
    }
}
