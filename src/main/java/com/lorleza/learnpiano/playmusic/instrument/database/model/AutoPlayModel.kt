/*
 * Mutable holder of a named entry with an id, list string, times and selection flag.
 */
package com.lorleza.learnpiano.playmusic.instrument.database.model

class AutoPlayModel(
    var id: Int?,
    var name: String?,
    var listAuto: String?,
    var time: Long?,
    var isSelected: Boolean = false,
    var timeCreate: Long? = 0L
) {

}
