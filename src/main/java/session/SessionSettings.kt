package session

import com.tencent.mmkv.MMKV

/** The session number from which the session offer shows (MMKV "key_show_from_session_number"; -1 when none). */
object SessionSettings {
    @JvmStatic
    var showFromSessionNumber: Int = MMKV.defaultMMKV().getInt("key_show_from_session_number", -1)

    /** The unlock-lesson reminder was shown in this process (it shows at most once a session). */
    @JvmStatic
    var isReminderShown: Boolean = false
}
