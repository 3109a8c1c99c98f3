package codec

import com.google.android.exoplayer2.Format

/** Decoder lookups by mime type. */
object CodecUtils {
    /** The mime type another decoder may handle the format under: Dolby Vision as HEVC or AVC. */
    @JvmStatic
    fun alternativeMimeType(format: Format): String? =
        if (format.sampleMimeType == "video/dolby-vision") {
            val codecs = format.codecs
            if (codecs != null && (codecs.startsWith("dvav") || codecs.startsWith("dva1"))) "video/avc" else "video/hevc"
        } else null
}
