// Stand-in for the outside EcdcUtils library (not served), which decrypts the app's hidden lesson
// assets and resources with the enc_salt seed. This stand-in decodes nothing: every call fails as
// an I/O error, so the callers' own error paths run.
package ltn.ecdc.utils

import android.content.Context
import java.io.IOException

object EcdcUtils {

    @Throws(IOException::class)
    fun decrypt(context: Context, seed: ByteArray, data: ByteArray): ByteArray {
        throw IOException("EcdcUtils stand-in: encrypted data is not decoded")
    }

    @Throws(IOException::class)
    fun decode(context: Context, seed: ByteArray, resId: Int): String? {
        throw IOException("EcdcUtils stand-in: encrypted resource $resId is not decoded")
    }
}
