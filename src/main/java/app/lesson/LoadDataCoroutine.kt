package app.lesson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend extensions
suspend fun LessonListFragment.loadDataCoroutine() {
    // Lessons load on the IO dispatcher, then work switches back to Main.
    withContext(Dispatchers.IO) {
        loadLessonsCoroutine()
    }

    withContext(Dispatchers.Main, FragmentResumeContinuation(this@loadDataCoroutine))
}
