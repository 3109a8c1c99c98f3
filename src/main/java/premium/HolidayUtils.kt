package premium

import android.app.Activity
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.model.remote.HolidaySeason

/**
 * The holiday season the remote config names ("holiday_season", a [HolidaySeason] value); an
 * unset or unknown name is no holiday.
 */
object HolidayUtils {
    private var refreshedSeason: HolidaySeason = HolidaySeason.NONE

    /**
     * Reads the season again for [getCurrentSeason], which answers it until the next refresh;
     * until the first one, or on any failure, it is NONE.
     */
    @JvmStatic
    fun refresh(context: Context) {
        refreshedSeason = try {
            currentSeason()
        } catch (e: Exception) {
            e.printStackTrace()
            HolidaySeason.NONE
        }
    }

    @JvmStatic
    fun getCurrentSeason(): HolidaySeason = refreshedSeason

    @JvmStatic
    fun currentSeason(): HolidaySeason =
        HolidaySeason.fromValue(FirebaseRemoteConfig.getInstance().getString("holiday_season"))

    /** A holiday is active while the current season is anything but NONE. */
    @JvmStatic
    fun isHolidayActive(): Boolean = currentSeason() != HolidaySeason.NONE

    /**
     * Gives a screen the holiday look of the seasonal screens while a holiday is active: laid out
     * full screen under a transparent status bar. Outside a holiday the screen stays as it is.
     */
    @JvmStatic
    fun applyTo(activity: Activity) {
        if (isHolidayActive()) {
            ui.WindowSetup.apply(activity)
        }
    }
}
