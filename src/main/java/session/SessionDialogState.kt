package session

import com.tencent.mmkv.MMKV

/**
 * Whether the session offer was shown in this process, and the session number from which it
 * shows (MMKV "key_show_from_session_number"; -1 when none).
 */
class SessionDialogState {
    var isShown = false
    var sessionNumber: Int = MMKV.defaultMMKV().getInt("key_show_from_session_number", -1)
}
