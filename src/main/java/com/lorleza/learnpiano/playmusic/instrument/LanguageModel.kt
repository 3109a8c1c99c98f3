/*
 * Plain holder for one language choice: its name, locale, image resource and whether it is
 * selected.
 */
package com.lorleza.learnpiano.playmusic.instrument

data class LanguageModel(
    var language: String,
    var locale: String,
    var img: Int,
    var isSelected: Boolean = false
)
