package app.ads3

/**
 * Creates a new `FileCache`; the given `FileCachingRequest` is not used.
 */
internal object FileCacheFactory : (FileCachingRequest) ->FileCache{
    /**
     * Every call constructs a new instance; nothing is shared between calls.
     */
    override fun invoke(fc: FileCachingRequest): FileCache {
        return FileCache(
        )
    }
}
