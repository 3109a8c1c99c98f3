package app.callback

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import app.prefs.AppPrefs
import com.bumptech.glide.Glide

/**
 * Loads a drawable resource id, file or network address into an image view with Glide; also reads
 * the chosen piano sound and builds the notification buttons' intents.
 */
object ImageLoader {

    @JvmStatic
    fun load(view: ImageView, model: Any?) {
        Glide.with(view).load(model).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, model: Any?) = load(view, model)

    @JvmStatic
    fun loadNetwork(view: ImageView, url: String?) = load(view, url)

    /** The piano sound picked on the sounds screen, PIANO_SOUND_STANDARD until one is picked. */
    @JvmStatic
    fun getPianoSound(context: Context): String =
        AppPrefs.getInstance(context).preferences.getString("PREF_SOUND", "PIANO_SOUND_STANDARD") ?: ""

    /**
     * Opens the app from a notification button: the launcher screen with the button's action and
     * EXTRA_NOTIFY set, as the splash screen reads them.
     */
    @JvmStatic
    fun actionPendingIntent(context: Context, action: String): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        intent.action = action
        intent.putExtra("EXTRA_NOTIFY", true)
        return PendingIntent.getActivity(
            context, action.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The Halloween 2025 offer is on while that season is set and the user is not premium.
     */
    @JvmStatic
    fun isHalloweenPromoActive(context: Context): Boolean =
        premium.HolidayUtils.getCurrentSeason() ==
            com.lorleza.learnpiano.playmusic.instrument.model.remote.HolidaySeason.HALLOWEEN_2025 &&
            !com.tech.libAds.AdsSDK.isPremium()

    /**
     * The discount the theme offer shows when no style gives its own: remote config
     * "theme_dialog_discount".
     */
    @JvmStatic
    fun getDefaultDiscount(context: Context): Int =
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("theme_dialog_discount").toInt()
}
