/*
 * Maps an intro last-action string to its entry; any string that matches no entry gives DEFAULT.
 */
package com.lorleza.learnpiano.playmusic.instrument.model.remote

@Suppress("unused")
enum class IntroLastAction(val value: String) {
    DEFAULT("default"),
    PIANO("piano");

    companion object {
        @JvmStatic
        fun fromValue(value: String): IntroLastAction {
            return entries.find { it.value == value } ?: DEFAULT
        }
    }
}
