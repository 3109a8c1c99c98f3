package holders

/** Metadata that the player keeps and passes on to its listeners. */
class MetadataHolder(@JvmField val entries: List<Any?> = emptyList())
