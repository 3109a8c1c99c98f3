package downloads

import android.os.Handler

/** Downloads one file; [task] is the download it runs, whose progress it keeps up to date. */
class Downloader {
    @JvmField var task: Task? = null

    /** A running download: its progress, its content length once known, and the handler told of changes. */
    class Task {
        @JvmField val progress = Progress()
        @JvmField var contentLength = -1L
        @JvmField var handler: Handler? = null
    }

    class Progress {
        @JvmField var bytesDownloaded = 0L
        @JvmField var percentDownloaded = -1.0f
    }
}
