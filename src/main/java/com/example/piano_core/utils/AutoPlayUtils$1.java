/*
 * Captures the full type List<AutoPlayEntity>, which erasure would drop, so Gson can deserialize
 * JSON into it.
 */
package com.example.piano_core.utils;

import com.oblabex.pianoview.entity.AutoPlayEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AutoPlayUtils$1 extends TypeToken<List<AutoPlayEntity>> {
    public AutoPlayUtils$1() {
    }
}
