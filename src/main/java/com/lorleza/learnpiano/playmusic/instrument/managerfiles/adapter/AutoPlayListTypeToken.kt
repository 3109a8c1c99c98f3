/*
 * Captures the full generic list type so Gson can deserialize AutoPlayEntity lists despite type
 * erasure.
 */
package com.lorleza.learnpiano.playmusic.instrument.managerfiles.adapter

import com.oblabex.pianoview.entity.AutoPlayEntity
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class AutoPlayListTypeToken : TypeToken<ArrayList<AutoPlayEntity?>?>()
