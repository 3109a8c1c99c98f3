/*
 * Measures splash lesson loading. A Firebase Performance trace wraps LessonDataLoader.loadLessons,
 * and an analytics event of the same name records the elapsed milliseconds through
 * TotalTimeParams.
 */
package app.splash

import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.tech.libAds.utils.Tracking
import app.ads.DispatchFunction
import piano.lessondata.LessonDataLoader

suspend fun decryptCheckTraceCoroutine(activity: SplashActivity) {
    val startTime = System.currentTimeMillis()
    val lessonLyricsTrace = Firebase.performance.newTrace("splash_check_decrypt_lesson")
    lessonLyricsTrace.start()
    LessonDataLoader.loadLessons(activity) { DispatchFunction(activity, 19).invoke(it) as String? }
    // Mode 2 falls to the else branch of TotalTimeParams.
    Tracking.logEvent("splash_check_decrypt_lesson", TotalTimeParams(startTime, 2))
    lessonLyricsTrace.stop()
}
