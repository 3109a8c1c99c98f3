/*
 * Carries the full Map<String, TrialStatus> type so Gson can deserialize it.
 */
package com.lorleza.learnpiano.playmusic.instrument.util.event

import com.google.gson.reflect.TypeToken
import tracking.TrialState as TrialStatus

class TrialStatusMapTypeToken: TypeToken<Map<String, TrialStatus>>()
