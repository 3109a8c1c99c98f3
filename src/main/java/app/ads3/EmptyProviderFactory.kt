package app.ads3

/**
 * Creates a new EmptyProvider on each call. A lazy wrapper keeps only the first.
 */
object EmptyProviderFactory : () -> Any? {
    override fun invoke(): Any? = EmptyProvider()
}
