package util

import android.content.Context

/**
 * Lesson thumbnails ship as drawables named by the lesson's thumbFileName; a missing name or
 * drawable gives 0, which image loaders treat as no image.
 */
object ThumbnailHelper {
    fun resourceId(context: Context, fileName: String?): Int {
        if (fileName.isNullOrEmpty()) return 0
        return context.resources.getIdentifier(fileName.substringBeforeLast('.'), "drawable", context.packageName)
    }
}
