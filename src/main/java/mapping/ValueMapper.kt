package mapping

/** Maps one value to another. */
fun interface ValueMapper {
    fun apply(p0: Any?): Any?
}
