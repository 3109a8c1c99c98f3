package bytes

import java.util.concurrent.atomic.AtomicReference

/**
 * Pool of spare segments split into buckets chosen by thread id. Each bucket is a stack, and its
 * top segment's limit holds the total byte count of that bucket.
 */
object SegmentPool {
    /** Number of hash buckets; always a power of two. */
    val MAX_SIZE = Integer.highestOneBit(
        Runtime.getRuntime().availableProcessors() * 2 - 1
    )

    /** A sentinel segment to indicate that the linked list is currently being modified. */
    val LOCK = Segment(ByteArray(0), 0, 0, false)

    /** Maximum number of bytes held by a single bucket. */
    private const val HASH_BUCKET_SIZE = 65536

    val hashBuckets: Array<AtomicReference<Segment?>> = Array(
        MAX_SIZE
    ) { AtomicReference<Segment?>() }

    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        // MAX_SIZE is a power of two, so masking with MAX_SIZE - 1 gives a valid index. For
        // example, 8 buckets and thread id 13 give bucket 5.
        val hashBucketIndex = (Thread.currentThread().id and (MAX_SIZE - 1L)).toInt()

        val hashBucket = hashBuckets[hashBucketIndex]
        val oldTop = hashBucket.get()
        if (oldTop === LOCK) return // A take() is currently in progress.
        val byteCount = oldTop?.limit ?: 0
        if (byteCount >= HASH_BUCKET_SIZE) return // Pool is full.

        segment.next = oldTop
        segment.pos = 0
        // The new top's limit carries the running total, 8192 more than the old top's.
        segment.limit = byteCount + 8192
        // If another thread changed the top meanwhile, the segment is dropped instead of pushed.
        while (!hashBucket.compareAndSet(oldTop, segment)) {
            if (hashBucket.get() !== oldTop) {
                segment.next = null
                break
            }
        }
    }

    /**
     * Remove a reusable segment from the pool and return it, or return a new segment if none is available.
     */
    fun take(): Segment {
        val hashBucketIndex = (Thread.currentThread().id and (MAX_SIZE - 1L)).toInt()
        val hashBucket = hashBuckets[hashBucketIndex]

        // Swapping in LOCK claims the bucket, so a concurrent recycle() or take() on it backs off.
        val first = hashBuckets[hashBucketIndex].getAndSet(LOCK) ?: return Segment().also {
            hashBucket.set(null)
        }
        if (first === LOCK) return Segment() // A take() is currently in progress.
        hashBuckets[hashBucketIndex].set(first.next)
        first.next = null
        first.limit = 0
        return first
    }
}
