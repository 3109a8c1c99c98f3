package app.record

/**
 * The tab the recordings screen shows: lessons, the recordings made on the piano keys, or the
 * microphone recordings.
 */
enum class RecordMode {
    LEARN_PIANO,
    KEY_RECORD,
    MIC_RECORD
}
