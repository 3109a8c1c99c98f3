/*
 * Keeps the type ArrayList<AutoPlayEntity> at runtime through an anonymous-style TypeToken
 * subclass for Gson parsing.
 */
package com.example.piano_core.utils;

import com.oblabex.pianoview.entity.AutoPlayEntity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AutoPlayUtils$2 extends TypeToken<ArrayList<AutoPlayEntity>> {
    public AutoPlayUtils$2() {
    }
}
