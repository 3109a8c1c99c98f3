package com.lorleza.learnpiano.playmusic.instrument.model

/** One guitar theme: its id (what the preference keeps), name, list thumbnail and background. */
class GuitarTheme(val id: Int, val name: String, val thumb: Int, val bg: Int)
