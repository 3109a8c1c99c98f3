/*
 * Represents one byte string whose bytes lie in slices of several arrays, as described by
 * directory. The first segments.size entries of directory are running end offsets, and the next
 * segments.size entries are each slice's start index within its array. For example, 3 bytes from
 * index 2 of one array followed by 4 bytes from index 0 of another give [3, 7, 2, 0]. Comparisons,
 * hashing, digest and buffer writes walk the slices in order. base64, lowercasing, toString,
 * toByteArray and serialization first flatten into one array.
 */
package bytes

import java.security.MessageDigest
import kotlin.jvm.Transient
import kotlin.math.min
import arrays.ByteArrayUtil
import indexing.SegmentIndex
import checks.StreamUtils

class SegmentedByteString(
    @JvmField @Transient val segments: Array<ByteArray>,
    @JvmField @Transient val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    /**
     * Alternate write method for directly writing a segmented byte string to a segmented buffer.
     */
    override fun write(buffer: Buffer2, byteCount: Int) {
        // Emits one Segment per slice, starting at the first, until byteCount bytes are covered.
        // With [3, 7, 2, 0] and a count of 5, it emits the first array from 2 to 5, then the
        // second from 0 to 2.
        var s = SegmentIndex.find(this, 0)
        var pos = 0
        while (pos < byteCount) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val byteCountInSegment = min(byteCount, segmentSize + segmentOffset) - pos
            val offsetInSegment = pos - segmentOffset + segmentPos
            val segment = Segment(
                segments[s],
                offsetInSegment,
                offsetInSegment + byteCountInSegment,
                true
            )
            // An empty buffer gets a one-node circular list. Otherwise the segment is pushed after
            // the tail, which is head.prev.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment.prev
                buffer.head = segment.next
            } else {
                buffer.head!!.prev!!.push(segment)
            }
            pos += byteCountInSegment
            s++
        }
        // The buffer size grows once, by the full count, after every segment is linked.
        buffer.size += byteCount
    }

    /** Returns a copy of the bytes as a single array.  */
    override fun toByteArray(): ByteArray {
        return toFlatByteArray()
    }

    /**
     * Places each slice's live bytes at the running output position, so the result holds the
     * logical content in order.
     */
    fun toFlatByteArray(): ByteArray {
        val result = ByteArray(size())
        var segmentOffset = 0
        var pos = 0
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val size = nextSegmentOffset - segmentOffset
            ByteArrayUtil.copy(pos, segmentPos, segmentPos + size, segment, result)
            pos += size
            segmentOffset = nextSegmentOffset
        }
        return result
    }

    override fun base64(): String {
        return ByteString(toFlatByteArray()).base64()
    }

    override fun utf8(): String {
        throw NullPointerException()
    }

    override fun toAsciiLowercase(): ByteString {
        return ByteString(toFlatByteArray()).toAsciiLowercase()
    }


    /**
     * The last running end offset is the total length, so segments must not be empty.
     */
    override fun size(): Int = directory[segments.size - 1]

    /**
     * With [3, 7, 2, 0], position 4 falls in segment 1, whose offset is 3 and start is 0, so the
     * byte is at index 1 of the second array.
     */
    override fun getByte(pos: Int): Byte {
        StreamUtils.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val s = SegmentIndex.find(this,pos)
        val segmentOffset = if (s == 0) 0 else directory[s - 1]
        val segmentPos = directory[segments.size + s]
        return segments[s][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // Out-of-range requests on either side return false instead of throwing.
        if (offset < 0 || offset > size() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }
        var otherOffset = otherOffset
        var offset = offset
        val endOffset = offset + byteCount
        var s = SegmentIndex.find(this,offset)
        while (offset < endOffset) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            // Each compared run stops at whichever comes first: the end of the requested range or
            // the end of this slice.
            val byteCountInSegment = min(endOffset, segmentSize + segmentOffset) - offset
            if (!StreamUtils
                    .arrayRangeEquals(
                        segments[s], offset - segmentOffset + segmentPos,
                        other, otherOffset, byteCountInSegment
                    )
            ) {
                return false
            }
            otherOffset += byteCountInSegment
            offset += byteCountInSegment
            s++
        }
        return true
    }

    override fun hashCode(): Int {
        var result = hash
        // A hash of zero means not yet computed, so a string whose real hash is zero is recomputed
        // on every call.
        if (result != 0) return result
        // Folds result * 31 + byte over the logical bytes, slice by slice, starting from 1.
        result = 1
        var segmentOffset = 0
        var s = 0
        val segmentCount = segments.size
        while (s < segmentCount) {
            val segmentPos = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val end = segmentPos + (nextSegmentOffset - segmentOffset)
            var i = segmentPos
            while (i < end) {
                result = result * 31 + segment[i]
                i++
            }
            segmentOffset = nextSegmentOffset
            s++
        }
        hash = result
        return result
    }

    override fun startsWith(other: ByteString, byteCount: Int): Boolean {
        // A prefix longer than this string never matches; other's own rangeEquals checks bounds on
        // its side.
        if (size() - byteCount < 0) return false
        var s = SegmentIndex.find(this,0)
        var pos = 0
        var otherOffset = 0
        while (pos < byteCount) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val byteCountInSegment = min(byteCount, segmentSize + segmentOffset) - pos
            if (!other.rangeEquals(otherOffset, segments[s], pos - segmentOffset + segmentPos,
                    byteCountInSegment
                )
            ) {
                return false
            }
            otherOffset += byteCountInSegment
            pos += byteCountInSegment
            s++
        }
        return true
    }

    /**
     * Java serialization writes a plain ByteString in place of this object, because segments and
     * directory are transient.
     */
    private fun writeReplace(): Any {
        return ByteString(toFlatByteArray())
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Equal only to byte strings of the same length whose bytes all match, whether segmented
        // or not.
        return other is ByteString && other.size() == size() && startsWith(other, size())
    }

    override fun toString(): String = ByteString(toFlatByteArray()).toString()

    /**
     * Hash over the entire byte stream instead of the backing segments. This ensures consistent
     * hashing for both standard and segmented byte strings with the same data.
     */
    override fun digest(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            messageDigest.update(segments[s], segmentPos, nextSegmentOffset - segmentOffset)
            segmentOffset = nextSegmentOffset
        }
        val digestBytes = messageDigest.digest()
        return ByteString(digestBytes)
    }
}
