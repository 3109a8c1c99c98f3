/*
 * One language option whose fields are all mutable, with isSelected starting false.
 */
package com.lorleza.learnpiano.playmusic.instrument.model

data class LanguageModel(
    var language: String,
    var locale: String,
    var img: Int,
    var isSelected: Boolean = false,
)
