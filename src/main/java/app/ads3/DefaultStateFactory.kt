package app.ads3

/**
 * Creates a new [TempFileUtil] on each call.
 */
class DefaultStateFactory : () -> TempFileUtil {
    override fun invoke(): TempFileUtil = TempFileUtil()
    /**
     * The factory instance is shared, but every call still returns a new object.
     */
    companion object { val INSTANCE = DefaultStateFactory() }
}
