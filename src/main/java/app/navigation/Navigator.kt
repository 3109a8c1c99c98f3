package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import app.core.Action
import app.selvafen.dialog.EntryPoint
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentLandActivity
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import com.lorleza.learnpiano.playmusic.instrument.rewardapplied.RewardAppliedActivity
import com.lorleza.learnpiano.playmusic.instrument.selvafen.SelvaFenActivity
import piano.lesson.PlayMode
import piano.lessondata.Lesson

/**
 * The menu's after-rating action (modes 8 and 9: the rate dialog opened from the menu's two rate
 * items runs nothing more once the user has rated), and the screens that many places open: the
 * payment screens, the discount screen after the splash, a lesson, the lucky wheel; and the
 * app-wide day/night switch.
 */
class Navigator(val mode: Int) : Action {

    override fun run() {
    }

    companion object {
        /**
         * Opens the payment screen; the source screen and the IAP position go into the extras
         * that the payment screen's purchase tracking reads.
         */
        @JvmStatic
        fun openPayment(activity: Activity, sourceScreen: String, iapPosition: String) {
            activity.startActivity(
                Intent(activity, PaymentActivity::class.java)
                    .putExtra("KEY_TRACKING_SOURCE_SCREEN", sourceScreen)
                    .putExtra("KEY_TRACKING_IAP_POSITION", iapPosition)
            )
        }

        /** The same for the landscape payment screen. */
        @JvmStatic
        fun openPaymentLand(activity: Activity, sourceScreen: String, iapPosition: String) {
            activity.startActivity(
                Intent(activity, PaymentLandActivity::class.java)
                    .putExtra("KEY_TRACKING_SOURCE_SCREEN", sourceScreen)
                    .putExtra("KEY_TRACKING_IAP_POSITION", iapPosition)
            )
        }

        /** Opens the lucky wheel screen with the place it was opened from ("FROM_USE_CASE"). */
        @JvmStatic
        fun openSelvaFen(activity: Activity, entryPoint: EntryPoint) {
            activity.startActivity(
                Intent(activity, SelvaFenActivity::class.java).putExtra("FROM_USE_CASE", entryPoint)
            )
        }

        /** Same as [openPayment], under the name some screens call it by. */
        @JvmStatic
        fun startPayment(activity: Activity, sourceScreen: String, iapPosition: String) =
            openPayment(activity, sourceScreen, iapPosition)

        /** Opens the discount screen that the splash shows in place of welcome when set to. */
        @JvmStatic
        fun openRewardApplied(activity: Activity) {
            activity.startActivity(Intent(activity, RewardAppliedActivity::class.java))
        }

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
    }
}
