package app.coroutines.support

/**
 * Makes the app's lazy values: the initializer runs once, on the first read, under a lock, and
 * every later read gets the same value.
 */
object LazyFactory {
    @JvmStatic
    fun create(initializer: Function0<*>): Lazy<Any> = lazy { initializer.invoke() as Any }
}
