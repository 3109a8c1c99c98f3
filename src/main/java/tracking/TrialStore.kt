package tracking

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * Start times of the free trials the user began, by product id. The purchase listener adds one
 * when a subscription with a free first phase is bought and saves the whole map as JSON under
 * [storageKey].
 */
object TrialStore {
    const val storageKey = "KEY_TRIAL_STATES"

    val gson = Gson()

    val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    val trials: MutableMap<String, TrialState> = mutableMapOf()
}
