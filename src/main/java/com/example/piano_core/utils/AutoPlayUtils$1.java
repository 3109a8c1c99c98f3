package com.example.piano_core.utils;

import model.AutoPlayEntity2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<AutoPlayEntity2> type argument available to Gson at
 * runtime.
 */
class AutoPlayUtils$1 extends TypeToken<List<AutoPlayEntity2>> {
    public AutoPlayUtils$1() {
    }
}
