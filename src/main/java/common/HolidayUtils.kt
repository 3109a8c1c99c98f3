package common

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.model.remote.HolidaySeason

/**
 * The holiday season the app is dressed for, read from remote config ("holiday_season") on
 * refresh; until then, or on any failure, it is NONE.
 */
object HolidayUtils {
    private var currentSeason: HolidaySeason = HolidaySeason.NONE

    @JvmStatic
    fun refresh(context: Context) {
        currentSeason = try {
            HolidaySeason.fromValue(FirebaseRemoteConfig.getInstance().getString("holiday_season"))
        } catch (e: Exception) {
            e.printStackTrace()
            HolidaySeason.NONE
        }
    }

    @JvmStatic
    fun getCurrentSeason(): HolidaySeason = currentSeason
}
