/*
 * Loads lessons on the IO dispatcher, then switches to the main dispatcher to run the fragment's
 * resume continuation once loading has returned.
 */
package app.lesson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend extensions
suspend fun LessonListFragment.loadDataCoroutine() {
    withContext(Dispatchers.IO) {
        loadLessonsCoroutine()
    }

    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, FragmentResumeContinuation(this@loadDataCoroutine, null) as suspend CoroutineScope.() -> Unit)
}
