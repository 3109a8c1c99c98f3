package codec

import com.google.android.exoplayer2.Format

/** A decoder: its mime type and the mime types of the formats it decodes. */
class CodecInfo(@JvmField val mimeType: String, @JvmField val supportedMimeTypes: Set<String> = setOf(mimeType)) {
    fun isFormatSupported(format: Format, logErrors: Boolean): Boolean =
        format.sampleMimeType in supportedMimeTypes
}
