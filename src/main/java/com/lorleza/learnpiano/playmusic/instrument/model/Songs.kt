package com.lorleza.learnpiano.playmusic.instrument.model

/**
 * An audio file found on the device: its title, its file path (data) and its length in
 * milliseconds. Title and path may be missing.
 */
data class Songs(val title: String?, val data: String?, val duration: Long)
