package app.inject

import app.factory.ComponentFactory

/**
 * Caches the value of a [ValueProvider] or [ComponentFactory]: the first get (or build) asks the
 * source, later calls hand out the same value. Safe to call from several threads.
 */
class WrappedProvider(source: Any) : ValueProvider, ComponentFactory {
    @Volatile
    private var source: Any? = source
    @Volatile
    private var value: Any? = UNSET

    override fun get(): Any? {
        var result = value
        if (result === UNSET) {
            synchronized(this) {
                result = value
                if (result === UNSET) {
                    result = when (val s = source) {
                        is ComponentFactory -> s.build()
                        else -> (s as ValueProvider).get()
                    }
                    value = result
                    // The source is not needed once the value is known.
                    source = null
                }
            }
        }
        return result
    }

    override fun build(): Any? = get()

    companion object {
        private val UNSET = Any()

        /** A provider that is already caching is returned as it is. */
        @JvmStatic
        fun wrap(source: Any): WrappedProvider {
            return source as? WrappedProvider ?: WrappedProvider(source)
        }
    }
}
