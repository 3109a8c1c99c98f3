/*
 * Reads the raw resource omsdk_v1 into one UTF-8 string. On any exception it logs and returns
 * null.
 */
package app.ads3

import android.content.res.Resources
import com.lorleza.learnpiano.playmusic.instrument.R
import java.io.BufferedReader
import java.io.InputStreamReader
import sdkutil.SdkHelpers

internal class RawResourceReader(val resources: Resources) {

    fun readOmSdkScript(): String? {
        try {
            return resources.openRawResource(R.raw.omsdk_v1).use {
                val reader = BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192)

                // Both use blocks close their streams even when reading throws.
                reader.use { r -> r.readText() }
            }
        } catch (e: Exception) {
            SdkHelpers.logExceptionTagged(RawResourceLogTags.tag, "TAG", "Raw resource file exception: ", e, RawResourceLogTags.tag)
        }
        return null
    }

}
