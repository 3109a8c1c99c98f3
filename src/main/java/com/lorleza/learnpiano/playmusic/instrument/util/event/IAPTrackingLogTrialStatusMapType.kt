/*
 * Captures the generic type Map<String, LogTrialStatus> so Gson can deserialize such maps.
 */
package com.lorleza.learnpiano.playmusic.instrument.util.event

import com.google.gson.reflect.TypeToken
import tracking.TrialState as LogTrialStatus

class IAPTrackingLogTrialStatusMapType : TypeToken<Map<String, LogTrialStatus>>()
