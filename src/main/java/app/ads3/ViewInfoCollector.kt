/*
 * Builds JSON rectangles from device or view geometry, and caches events from failed requests; the
 * integer type selects the behaviour, and the untyped state field holds what each path casts it
 * to. Type 1 returns a zero rectangle flagged with noOutputDevice. Other types measure a view's
 * screen position into the IntArray in state. Failure handling expects an EventCache in state, and
 * parsePrivacyStandards stores a set of standard names there.
 */
package app.ads3

import android.app.UiModeManager
import android.content.res.Configuration
import android.view.View
import errors.AdError2
import java.util.HashSet
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONArray
import util.Ordinals

class ViewInfoCollector constructor(val type: Int) : ConfigListener {
    /**
     * The secondary constructor assigns this after init runs, so a value passed in replaces the
     * array that type 3 would otherwise allocate.
     */
    var state: Any? = null

    constructor(value: Any?, type: Int) : this(type) {
        state = value
    }

    init {
        when (this.type) {
            3 -> state = IntArray(2)
        }

    }

    fun buildDeviceInfo(view: View?): JSONObject {
        return when (type) {
            1 -> {
                val rectJSON = JsonUtils.createRect(0, 0, 0, 0)

                // Television UI mode selects its own device type, anything else falls back to 2
                val uiModeManager: UiModeManager? = NetworkUtils.uiModeManager
                val uiMode = uiModeManager?.currentModeType
                val mode = if (uiMode != null && uiMode != Configuration.UI_MODE_TYPE_NORMAL && uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
                    Logger.tvDeviceType
                } else {
                    2
                }
                // A mapping value of 1 sets the flag; any other value, including a missing entry,
                // leaves it false.
                val noOutputDevice = when (NoOutputDeviceMap.mapping[Ordinals.of(mode)]) {
                    1 -> true
                    else -> false
                }

                // If put fails, the rectangle is still returned, only without the flag.
                try {
                    rectJSON.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                }
                rectJSON
            }


            else -> {
                if (view == null) {
                    val emptyHeightAndWidth = 0
                    JsonUtils.createRect(
                        emptyHeightAndWidth,
                        emptyHeightAndWidth,
                        emptyHeightAndWidth,
                        emptyHeightAndWidth
                    )
                } else {
                    val width = view.width
                    val height = view.height
                    val intArray = state as IntArray
                    // The reused array receives screen x at index 0 and y at index 1; for example,
                    // a 200x100 view at (40, 300) gives createRect(40, 300, 200, 100).
                    view.getLocationOnScreen(intArray)

                    JsonUtils.createRect(intArray[0], intArray[1], width, height)
                }
            }
        }
    }

    override fun onResponse(request: ApiRequest?, response: JSONObject?) {}

    override fun onRequestFailed(request: ApiRequest?, error: AdError2?) {
        val TAG = ViewTags.TAG
        Logger.log(TAG, "Request "+ "${request?.requestName}"+ " failed!")
        request?.events?.let { requestBodyEvents ->
            val cache = state as EventCache
            try {
                for (event in NetworkUtils.toJsonObjectList(requestBodyEvents)) {
                    val eventName = event.getString("event_name")
                    val eventTimestamp = event.getLong("event_timestamp")
                    // Name and timestamp are joined without a separator, so "click" at 1700 gives
                    // the key "click1700"; an event with the same key overwrites the earlier
                    // entry.
                    val key = eventName + eventTimestamp
                    cache.prefs.edit().putString(key, event.toString()).apply()
                }
            } catch (ex: Exception) {
                val TAG = EventTrackingRequests.TAG
                Logger.log(TAG, "cacheEventToTrackingRequestBodyAndSave error $ex")
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parsePrivacyStandards(config: JSONObject): ViewInfoCollector {

            val standards = ViewInfoCollector(2)

            val privacyDefaults = HashSet<String>()
            privacyDefaults.add("us_privacy")
            privacyDefaults.add("coppa")
            privacyDefaults.add("lgpd")

            val names: JSONArray? = config.optJSONArray("privacyStandards")
            if (names != null) {
                val length = names.length()
                for (i in 0 until length) privacyDefaults.add(names.getString(i))
                // A present but empty array clears everything, defaults included, while an absent
                // key keeps the three defaults; for example, [] gives no standards and ["gdpr"]
                // gives four.
                if (length == 0) privacyDefaults.clear()
            }

            standards.state = privacyDefaults
            return standards
        }


    }
}
