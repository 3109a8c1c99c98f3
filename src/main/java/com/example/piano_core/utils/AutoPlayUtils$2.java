package com.example.piano_core.utils;

import model.AutoPlayEntity2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the ArrayList<AutoPlayEntity2> type argument available to Gson at
 * runtime.
 */
class AutoPlayUtils$2 extends TypeToken<ArrayList<AutoPlayEntity2>> {
    public AutoPlayUtils$2() {
    }
}
