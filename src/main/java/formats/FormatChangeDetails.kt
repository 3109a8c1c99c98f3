package formats

/** What changed with a new media format (the dispatcher keeps only the format). */
class FormatChangeDetails
