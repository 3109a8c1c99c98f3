/*
 * Intro entry whose id is fixed while thumb and text Ints can be reassigned.
 */
package com.lorleza.learnpiano.playmusic.instrument.model

data class IntroItem(
    val id: Int,
    var thumb: Int,
    var text: Int,
)
