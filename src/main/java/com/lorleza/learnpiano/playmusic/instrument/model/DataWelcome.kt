/*
 * Immutable holder of five Int values used to style one welcome page.
 */
package com.lorleza.learnpiano.playmusic.instrument.model

data class DataWelcome(
    val colorBg :Int ,
    val img :Int,
    val colorText :Int,
    val textWelcome :Int,
    val bgNext :Int,
)
