package navigation

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import android.os.Parcelable
import app.selvafen.dialog.EntryPoint
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentLandActivity
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import com.lorleza.learnpiano.playmusic.instrument.rewardapplied.RewardAppliedActivity
import com.lorleza.learnpiano.playmusic.instrument.selvafen.SelvaFenActivity
import piano.lesson.PlayMode
import piano.lessondata.Lesson

/**
 * Screen-wide switches and the screens that many places open: the discount screen after the
 * splash, the payment screens (with where they were opened from, for tracking), a lesson, and the
 * lucky wheel.
 */
object Navigator {
    /** Shows the app in its dark (night) theme. */
    @JvmStatic
    fun Activity.enableDarkMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    /** Shows the app in its light (day) theme. */
    @JvmStatic
    fun Activity.disableDarkMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** Opens the discount screen that the splash shows in place of welcome when set to. */
    @JvmStatic
    fun openRewardApplied(activity: Activity) {
        activity.startActivity(Intent(activity, RewardAppliedActivity::class.java))
    }

    /** Opens the payment screen; the screen reads the source screen and position for tracking. */
    @JvmStatic
    fun openPayment(activity: Activity, sourceScreen: String, iapPosition: String) {
        activity.startActivity(paymentIntent(activity, PaymentActivity::class.java, sourceScreen, iapPosition))
    }

    /** Same as [openPayment], under the name some screens call it by. */
    @JvmStatic
    fun startPayment(activity: Activity, sourceScreen: String, iapPosition: String) =
        openPayment(activity, sourceScreen, iapPosition)

    /** Opens the landscape payment screen, with the same tracking extras. */
    @JvmStatic
    fun openPaymentLand(activity: Activity, sourceScreen: String, iapPosition: String) {
        activity.startActivity(paymentIntent(activity, PaymentLandActivity::class.java, sourceScreen, iapPosition))
    }

    private fun paymentIntent(activity: Activity, screen: Class<*>, sourceScreen: String, iapPosition: String) =
        Intent(activity, screen)
            .putExtra("KEY_TRACKING_SOURCE_SCREEN", sourceScreen)
            .putExtra("KEY_TRACKING_IAP_POSITION", iapPosition)

    /** Opens the lesson screen on [lesson], played in [mode]; [fromMidiFile] marks a MIDI file lesson. */
    @JvmStatic
    fun openPianoLesson(activity: Activity?, lesson: Lesson, mode: PlayMode, fromMidiFile: Boolean) {
        activity ?: return
        val intent = Intent(activity, PianoLessonActivity::class.java)
        intent.putExtra("lesson", lesson as Parcelable)
        intent.putExtra("lesson_play_mode", mode)
        intent.putExtra("from_tab_midi_file", fromMidiFile)
        activity.startActivity(intent)
    }

    /** Same as [openPianoLesson], under the name some screens call it by. */
    @JvmStatic
    fun openLesson(activity: Activity?, lesson: Lesson, mode: PlayMode, fromMidiFile: Boolean) =
        openPianoLesson(activity, lesson, mode, fromMidiFile)

    /** Opens the lucky wheel, telling it where it was opened from. */
    @JvmStatic
    fun openSelvaFen(activity: Activity, entryPoint: EntryPoint) {
        activity.startActivity(Intent(activity, SelvaFenActivity::class.java).putExtra("FROM_USE_CASE", entryPoint))
    }
}
