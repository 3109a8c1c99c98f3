/*
 * Opens a read-write random-access file for a download asset. It prefers an existing, non-empty
 * file named after the asset in the cache's video directory, and otherwise asks the temp-file
 * helper for one. Any exception is logged and gives null. A successful file is wrapped in
 * RandomAccessFileWrapper.
 */
package app.ads3

import java.io.File
import java.io.RandomAccessFile

internal typealias CreateRandomAccessFileFunction = (downloadAsset: DownloadAsset, tempFileHelper: TempFileUtil, fileCache: EndpointConfig?) -> RandomAccessFileWrapper?

internal val CreateRandomAccessFileFunction: CreateRandomAccessFileFunction = { downloadAsset, tempFileHelper, fileCache ->
    try {
        val f =
            fileCache?.run {
                // A null cache, a missing directory or a null filename skips the cache and falls
                // through to the temp-file branch.
                val dir = cacheFiles.videoCacheDir as File?
                val nm = downloadAsset.filename
                if (dir != null && nm != null) File(dir, nm).takeIf { it.exists() && it.length() > 0 } else null
            }

        if (f != null && f.exists()) {
            // Mode "rwd" makes every write to the file content go synchronously to the storage
            // device.
            RandomAccessFile(f, "rwd")
        } else {
            tempFileHelper.tempFile(downloadAsset.directory, downloadAsset.filename)?.let {
                RandomAccessFile(it, "rwd")
            }
        }
    } catch (e: Exception) {
        logError(VideoFileUtils.TAG, e.toString())
        null
    }?.let(::RandomAccessFileWrapper)
}
