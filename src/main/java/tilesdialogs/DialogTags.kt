package tilesdialogs

/** Fragment tags of the piano tiles screen's dialogs. */
object DialogTags {
    const val RATING_TAG = "RatingDialog"
}
