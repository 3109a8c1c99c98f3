package com.lorleza.learnpiano.playmusic.instrument.home

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel of the instrument shortcuts notification that the home screen posts on launch
 * ("piano_new", the channel its builder names).
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {

    const val CHANNEL_ID = "piano_new"

    /** A channel under the given name, at the importance of the notification's high priority. */
    fun create(name: CharSequence): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

    /** The shortcuts bar is posted again on each launch: no sound or vibration on the channel. */
    fun configure(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
    }
}
