package session

import com.tencent.mmkv.MMKV

/** The session number from which the session offer shows (MMKV "key_show_from_session_number"; -1 when none). */
object SessionSettings {
    @JvmStatic
    var showFromSessionNumber: Int = MMKV.defaultMMKV().getInt("key_show_from_session_number", -1)
}
