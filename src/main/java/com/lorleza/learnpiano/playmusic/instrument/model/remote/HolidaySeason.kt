/*
 * Maps a holiday value string to its season, falling back to NONE when no entry matches.
 */
package com.lorleza.learnpiano.playmusic.instrument.model.remote

@Suppress("unused")
enum class HolidaySeason(val value: String) {
    NONE(""),
    HALLOWEEN_2025("halloween_2025");

    companion object {
        fun fromValue(value: String): HolidaySeason {
            return entries.find { it.value == value } ?: NONE
        }
    }
}
