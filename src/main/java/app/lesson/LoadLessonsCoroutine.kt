package app.lesson

import app.ads.DispatchFunction
import piano.lessondata.LessonDataLoader

suspend fun LessonListFragment.loadLessonsCoroutine() {
    if (isDetached) return // Fragment has been detached, skip loading

    val context = context ?: return // Context is null, skip loading

    // Check cache first for instant loading
    val rawLessons = LessonDataLoader.cachedLessons

    // Decrypt function for lesson resources
    val decryptFn = DispatchFunction(context, 15)

    // The cache is used only when the loader reports loaded and the list is non-null. Otherwise
    // lessons load again through decryptFn.
    val loadedLessons = if (LessonDataLoader.loaded && rawLessons != null) {
        // Use cached lessons instantly
        rawLessons
    } else {
        // Load and decrypt lessons
        LessonDataLoader.loadLessons(context) { decryptFn.invoke(it) as String? }
    }

    lessons = loadedLessons

    // Every load ends by filtering with no search text.
    filterLessons(null)
}
