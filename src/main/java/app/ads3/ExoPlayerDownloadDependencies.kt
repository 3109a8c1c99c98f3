/*
 * Gathers the collaborators used to set up media3 video downloading and caching, each with a
 * default, so a caller can override any one by name and keep the rest.
 */
package app.ads3

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import downloads.CacheProvider
import downloads.DownloadManagerProvider
import media.HttpDataSourceFactory

/**
 * Default values are evaluated on each construction that omits them, so the context and video
 * cache policy defaults read AdsSdkHolder's components at that moment; the function-typed entries
 * defer building until the consumer calls them with a Context, Cache or PlayableAd.
 */
internal data class ExoPlayerDownloadDependencies(
    internal val context: Context =
        AdsSdkHolder.sdkComponents.androidComponent.context.applicationContext,
    internal val videoCachePolicy: DownloadPolicy =
        AdsSdkHolder.sdkComponents.applicationComponent.videoCachePolicy,
    internal val fileCachingFactory: (Context) -> FileCaching = ::FileCachingFactory2,
    internal val cacheFactory: CacheProvider = CacheFactory,
    internal val cacheDataSourceFactoryFactory: (Cache, DataSource.Factory) -> CacheDataSource.Factory =
        ::CacheDataSourceFactoryFactory,
    internal val httpDataSourceFactory: HttpDataSourceFactory = HttpDataSourceFactory(),
    internal val downloadManagerFactory: DownloadManagerProvider = DownloadManagerFactory,
    internal val databaseProviderFactory: (Context) -> StandaloneDatabaseProvider? =
        ::DatabaseProviderFactory,
    internal val setCookieHandler: () -> Unit = CookieHandlerSetup,
    internal val fakePrecacheFilesManagerFactory: (PlayableAd) -> IPrecacheFilesManager? =
        ::FileCacheFactory,
)
