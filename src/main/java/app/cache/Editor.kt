/*
 * Packs several roles into one class, chosen by kind at construction. Kinds 4 and 5 edit DiskCache
 * and FileCache entries, kind 1 turns per-slot counts into state changes, and kinds 0, 2 and 3
 * only fill the fields. owner, target and flags hold different types for each kind, so every
 * method casts them and must be called only on the kind it expects. Cache editors lock on the
 * owning cache and write to the entry's dirty files. An edit ends through commit, abort or
 * release, which hand it back to completeEdit on the cache.
 */
package app.cache

import android.content.Context
import db.OpenCallback
import diskcache.DiskCache
import diskcache.DiskCacheEntry
import diskcache.GuardedSink
import filecache.FileCache
import filecache.FileCacheEntry
import ioutil.IoUtils
import store.StoreHandle
import streams.DiscardingSink
import streams.OutputSink
import streams.Sink
import tasks.CallbackAction
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

// Several editor and tracker variants share this class; kind selects the variant.
class Editor {
    /**
     * Holds the cache for kinds 4 and 5, the callback for kind 2, an OwnerCallback for kind 0 and
     * the per-slot result array for kind 1.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Holds the cache entry for kinds 4 and 5, the context for kind 2, the node for kind 0 and the
     * per-slot counts for kind 1.
     */
    @JvmField
    var target: Any? = null
    /**
     * For editors, one written-flag per value, or null when the entry is already readable; for
     * kind 1, the last reported active state per slot; the name for kind 2 and the source for kind
     * 0.
     */
    @JvmField
    var flags: Any? = null

    /**
     * Fixed at construction and decides how the untyped fields are read; calling a method meant
     * for another kind fails on a cast.
     */
    @JvmField
    val kind: Int
    // Closed state of cache editors; for change trackers, whether changes are pending.
    @JvmField
    var closed: Boolean = false

    constructor() {
        kind = 3
        owner = null
        flags = null
        target = null
        closed = false
    }

    /**
     * Kind 2 keeps its four arguments as given, and option lands in closed.
     */
    constructor(context: Context, name: String?, callback: OpenCallback, option: Boolean) {
        kind = 2
        target = context
        flags = name
        owner = callback
        closed = option
    }

    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        kind = 4
        owner = cache
        target = entry
        // A readable entry needs no written flags, so none are kept; otherwise two flags are
        // allocated, one per value index passed to newSink.
        flags = if (entry.readable) null else BooleanArray(2)
        closed = false
    }

    constructor(cache: FileCache, entry: FileCacheEntry) {
        kind = 5
        owner = cache
        target = entry
        // One written-flag per cache value, sized by valueCount, only while the entry isn't
        // readable yet.
        flags = if (entry.readable) null else BooleanArray(cache.valueCount)
        closed = false
    }

    /**
     * Returns the first dirty file under the FileCache lock and marks value 0 as written; it
     * throws IllegalStateException when the entry's current editor is no longer this one, and
     * creates the cache directory so the caller can write the file directly.
     */
    fun getFile(): File {
        return synchronized(owner as FileCache) {
            val entry = target as FileCacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (flags as BooleanArray)[0] = true
            }
            entry.dirtyFiles[0].also { (owner as FileCache).directory.mkdirs() }
        }
    }

    fun newSink(index: Int): Sink {
        return synchronized(owner as DiskCache) {
            val hh = owner as DiskCache
            val en = target as DiskCacheEntry
            check(!closed)
            // An editor that lost its entry still gets a sink, but everything written to it is
            // dropped.
            if (en.currentEditor != this) return DiscardingSink()
            if (!en.readable) {
                (flags as BooleanArray)[index] = true
            }
            val file = en.dirtyFiles[index] as File
            val fileSink: OutputSink = try {
                try {
                    IoUtils.fileSink(file)
                } catch (e: FileNotFoundException) {
                    // The parent directory may be missing; create it and retry once.
                    file.parentFile.mkdirs()
                    IoUtils.fileSink(file)
                }
            } catch (e: FileNotFoundException) {
                // If the retry after mkdirs also fails, a discarding sink is returned and the data
                // is lost without an exception.
                return DiscardingSink()
            }
            GuardedSink(fileSink, CallbackAction(3, hh, this))
        }
    }

    @Throws(IOException::class)
    fun abort() {
        // Kind 4 aborts under the DiskCache lock and rejects a second call through check; every
        // other kind goes to FileCache's static completeEdit with false.
        when (kind) {
            4 -> {
                val hub = owner as DiskCache
                synchronized(hub) {
                    check(!closed)
                    val rec = target as DiskCacheEntry
                    // completeEdit runs only while this editor still owns the entry, but closed is
                    // set either way, so a later commit or abort fails the check.
                    if (rec.currentEditor == this) {
                        hub.completeEdit(this, false)
                    }
                    closed = true
                }
            }
            else -> FileCache.completeEdit(owner as FileCache, this, false)
        }
    }

    /**
     * Assumes kind 4; it reports success only when this editor still owns the entry and can be
     * called once, since closed is set unconditionally.
     */
    fun commit() {
        val hub = owner as DiskCache
        synchronized(hub) {
            check(!closed)
            val rec = target as DiskCacheEntry
            if (rec.currentEditor == this) {
                hub.completeEdit(this, true)
            }
            closed = true
        }
    }

    /**
     * Detaches this editor from its entry: the edit is dropped right away when the cache
     * allows it, otherwise the entry is marked as orphaned.
     */
    fun release() {
        // Takes no cache lock and leaves closed unchanged.
        val rec = target as DiskCacheEntry
        if (rec.currentEditor != this) return
        val hub = owner as DiskCache
        if (hub.canDiscardEdits) {
            hub.completeEdit(this, false)
        } else {
            rec.orphaned = true
        }
    }

    /**
     * Returns, per slot, 1 when it became active, 2 when it became inactive and 0 when
     * unchanged, or null when nothing is pending.
     */
    fun getChangedFlags(): IntArray? {
        // Locks on this tracker; closed set means changes are pending, and nothing is computed
        // otherwise.
        return synchronized(this) {
            if (!closed) return null
            val longs = target as LongArray
            var j = 0
            for (i in longs.indices) {
                val l = longs[i]
                val p = j
                j += 1
                // A count above zero means active; e.g. previous false with count 3 gives 1,
                // previous true with count 0 gives 2, and equal states give 0.
                val newState = l > 0
                val f = flags as BooleanArray
                val out = owner as IntArray
                if (newState != f[p]) {
                    out[p] = if (newState) 1 else 2
                } else {
                    out[p] = 0
                }
                // Stores the new state so the next call compares against it.
                f[p] = newState
            }
            // Clears the pending mark, then returns a copy of the result array, because the next
            // call overwrites the shared one.
            closed = false
            (owner as IntArray).clone()
        }
    }

    /**
     * Kind 0 creates its own OwnerCallback that refers back to this editor, and keeps source in
     * flags and node in target.
     */
    constructor(source: StoreHandle, node: CacheNode) {
        kind = 0
        owner = OwnerCallback(this, 0)
        flags = source
        target = node
        closed = false
    }

    /**
     * Kind 1 allocates three arrays of equal length, one entry per slot, all starting at zero or
     * false.
     */
    constructor(int: Int) {
        kind = 1
        target = LongArray(int)
        flags = BooleanArray(int)
        owner = IntArray(int)
        closed = false
    }
}
