/*
 * Immutable data class holding five Int values, with generated equals, hashCode and copy.
 */
package com.lorleza.learnpiano.playmusic.instrument.welcome

data class DataWelcome(
    val colorBg: Int,
    val img: Int,
    val colorText: Int,
    val textWelcome: Int,
    val bgNext: Int
)
