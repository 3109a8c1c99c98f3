package app.captions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Pair
import app.subtitles.SubtitleCueBuilder
import java.util.TreeMap
import java.util.TreeSet

/**
 * One node of a timed-text document: an element ([tag]) with its children, or a text node (no
 * tag). Times are in microseconds, [UNSET_TIME] when not given; an empty [regionId] takes the
 * parent's region.
 */
class SubtitleNode(
    @JvmField val tag: String?,
    @JvmField val text: String?,
    @JvmField val startTimeUs: Long,
    @JvmField val endTimeUs: Long,
    @JvmField val styleIds: Array<String>?,
    @JvmField val regionId: String,
    @JvmField val imageId: String?,
    @JvmField val children: List<SubtitleNode>
) {
    // Where this node's text starts and ends in its region's text, set by collectTexts.
    private val textRanges = HashMap<String, IntArray>()

    fun isActive(timeUs: Long): Boolean {
        return (startTimeUs == UNSET_TIME || startTimeUs <= timeUs) &&
            (endTimeUs == UNSET_TIME || timeUs < endTimeUs)
    }

    /** Adds the start and end times of the paragraphs, their contents and the images. */
    fun collectEventTimes(out: TreeSet<Long>, inParagraph: Boolean) {
        val paragraph = tag == TAG_P
        if (inParagraph || paragraph || tag == TAG_IMAGE) {
            if (startTimeUs != UNSET_TIME) out.add(startTimeUs)
            if (endTimeUs != UNSET_TIME) out.add(endTimeUs)
        }
        for (child in children) {
            child.collectEventTimes(out, inParagraph || paragraph)
        }
    }

    /** Adds (region id, image id) for each image shown at timeUs. */
    fun collectImages(timeUs: Long, parentRegionId: String, out: MutableList<Pair<String, String>>) {
        if (!isActive(timeUs)) return
        val region = resolveRegion(parentRegionId)
        if (imageId != null) {
            out.add(Pair(region, imageId))
        }
        for (child in children) {
            child.collectImages(timeUs, region, out)
        }
    }

    /** Appends the text shown at timeUs to the builder of its region; a br gives a line break. */
    fun collectTexts(timeUs: Long, inParagraph: Boolean, parentRegionId: String, out: TreeMap<String, SubtitleCueBuilder>) {
        if (!isActive(timeUs)) return
        val region = resolveRegion(parentRegionId)
        val paragraph = tag == TAG_P
        if (tag == null) {
            if (inParagraph && text != null) textOf(region, out).append(text)
            return
        }
        if (tag == TAG_BR) {
            if (inParagraph) textOf(region, out).append('\n')
            return
        }
        val start = if (inParagraph || paragraph) textOf(region, out).length else -1
        for (child in children) {
            child.collectTexts(timeUs, inParagraph || paragraph, region, out)
        }
        if (start >= 0) {
            val builder = textOf(region, out)
            if (paragraph && builder.isNotEmpty() && builder[builder.length - 1] != '\n') {
                builder.append('\n')
            }
            textRanges[region] = intArrayOf(start, builder.length)
        }
    }

    /**
     * Sets each style this node names in globalStyles as a span over the node's text (as laid out by
     * the last collectTexts). Regions give no styles of their own here.
     */
    fun applyStyles(
        timeUs: Long,
        globalStyles: Map<String, Any?>,
        regions: Map<String, SubtitleRegion>,
        parentRegionId: String,
        out: TreeMap<String, SubtitleCueBuilder>
    ) {
        if (!isActive(timeUs)) return
        val region = resolveRegion(parentRegionId)
        val range = textRanges[region]
        val builder = out[region]?.text as SpannableStringBuilder?
        if (range != null && builder != null && range[1] <= builder.length && range[0] < range[1]) {
            for (id in styleIds ?: emptyArray()) {
                val style = globalStyles[id] ?: continue
                builder.setSpan(style, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        for (child in children) {
            child.applyStyles(timeUs, globalStyles, regions, region, out)
        }
    }

    private fun resolveRegion(parentRegionId: String): String {
        return if (regionId.isEmpty()) parentRegionId else regionId
    }

    private fun textOf(region: String, out: TreeMap<String, SubtitleCueBuilder>): SpannableStringBuilder {
        val builder = out.getOrPut(region) { SubtitleCueBuilder() }
        if (builder.text == null) {
            builder.text = SpannableStringBuilder()
        }
        return builder.text as SpannableStringBuilder
    }

    companion object {
        const val UNSET_TIME: Long = Long.MIN_VALUE
        const val TAG_P = "p"
        const val TAG_BR = "br"
        const val TAG_IMAGE = "image"
    }
}
