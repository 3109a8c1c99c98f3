/*
 * Decodes one sample of PGS bitmap subtitle data into a list of bitmap cues. The data is first
 * inflated if it starts with a zlib header byte. It is then walked as a chain of typed segments:
 * palette, bitmap-fragment and position segments fill the shared cueBuilder, and an end segment
 * turns what was gathered into at most one cue and clears the builder. The buffers, the builder
 * and the Inflater are reused across calls, and decode clears the builder at its start, so no
 * partly built cue carries from one call to the next. Because of this shared state, calls on one
 * instance must not overlap.
 */
package media.subtitle;

import G5.ParsableBytes;

import android.graphics.Bitmap;
import android.graphics.Color;

import ads.mediation.DelegatingAdapter;

import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import s5.BitmapCue;
import s5.Subtitle;
import s5.SubtitleDecoderBase;

/** A {@link SubtitleDecoderBase} for PGS subtitles. */
public final class PgsDecoder extends SubtitleDecoderBase {

  /**
   * Both buffers are reused on every call. inflatedBuffer holds the decompressed bytes, which
   * inputBuffer is then pointed at.
   */
  public final ParsableBytes inputBuffer;
  public final ParsableBytes inflatedBuffer;
  public final CueBuilder cueBuilder;
  public Inflater inflater;

  public PgsDecoder() {
    inputBuffer = new ParsableBytes();
    inflatedBuffer = new ParsableBytes();
    cueBuilder = new CueBuilder();
  }

  @Override
  public final Subtitle decode(byte[] data, int size, boolean reset) {
    inputBuffer.reset(data, size);

    // Check for a zlib compression header.
    if (inputBuffer.bytesLeft() > 0 && inputBuffer.data[inputBuffer.position] == 0x78) {
      // The Inflater is created on first use and kept for later calls.
      if (inflater == null) {
        inflater = new Inflater();
      }
      // If inflation fails, the original bytes are parsed unchanged.
      if (Util.inflate(inputBuffer, inflatedBuffer, inflater)) {
        // Useful data was inflated into inflatedBuffer. Add it to the input buffer.
        inputBuffer.reset(inflatedBuffer.data, inflatedBuffer.limit);
      }
    }

    ParsableBytes bitmapData = cueBuilder.bitmapData;
    // The builder is cleared at the start of every call, so segments from an earlier sample cannot
    // complete a cue in this one.
    cueBuilder.planeWidth = 0;
    cueBuilder.planeHeight = 0;
    cueBuilder.bitmapX = 0;
    cueBuilder.bitmapY = 0;
    cueBuilder.bitmapWidth = 0;
    cueBuilder.bitmapHeight = 0;
    bitmapData.resetCapacity(0);
    cueBuilder.colorsSet = false;
    List<BitmapCue> cues = new ArrayList<>();
    // Each segment starts with a 3-byte header: 1 type byte, then a 16-bit big-endian body length.
    // Fewer than 3 bytes left ends parsing.
    while (inputBuffer.bytesLeft() >= 3) {
      int limit = inputBuffer.limit;
      int packetType = inputBuffer.readUnsignedByte();
      int packetLength = inputBuffer.readUnsignedShort();
      int nextSegmentPosition = inputBuffer.position + packetLength;
      BitmapCue cue = null;
      // A segment whose declared length runs past the data moves the position to the limit, which
      // ends the loop.
      if (nextSegmentPosition > limit) {
        inputBuffer.setPosition(limit);
      } else {
        int[] palette = cueBuilder.colors;
        switch (packetType) {
          // Type 20 is a palette: 2 skipped bytes, then 5-byte entries of index, Y, Cr, Cb and
          // alpha. Its length must therefore be 2 + 5n. For example, length 17 passes (17 % 5 = 2)
          // and gives entryCount = 17 / 5 = 3.
          case 20: {
            // Palette: YCbCr entries converted to ARGB.
            if (packetLength % 5 != 2) {
              break;
            }

            inputBuffer.skipBytes(2);

            // Clearing first means any index not listed in this segment maps to 0, which is fully
            // transparent.
            Arrays.fill(palette, 0);

            int entryCount = packetLength / 5;

            for (int i = 0; i < entryCount; i++) {
              int index = inputBuffer.readUnsignedByte();
              int y = inputBuffer.readUnsignedByte();
              int cr = inputBuffer.readUnsignedByte();
              int cb = inputBuffer.readUnsignedByte();
              int a = inputBuffer.readUnsignedByte();
              double y2 = y;
              double cr2 = cr - 128;
              double cb2 = cb - 128;
              // Alpha goes in the top byte, then red, green and blue, each clamped to 0..255. For
              // example, Y=235 with Cr=Cb=128 gives 235 in all three channels.
              palette[index] =
                  (a << 24)
                      | (Util.constrainValue((int) (y2 + (cr2 * 1.402)), 0, 255) << 16)
                      | (Util.constrainValue((int) (y2 - (cb2 * 0.34414) - (cr2 * 0.71414)), 0, 255) << 8)
                      | Util.constrainValue((int) (y2 + (cb2 * 1.772)), 0, 255);
            }
            // The end segment builds a cue only once this flag is set.
            cueBuilder.colorsSet = true;
            break;
          }
          // Type 21 carries bitmap fragments. The top bit (0x80) of the flag byte marks the first
          // fragment, which also carries a 24-bit total length and the 16-bit width and height.
          case 21: {
            // Run-length encoded bitmap data, possibly split over several segments.
            if (packetLength < 4) {
              break;
            }
            inputBuffer.skipBytes(3);

            boolean isFirstInSequence = (inputBuffer.readUnsignedByte() & 0x80) != 0;
            // length counts the bytes after the 3 skipped bytes and the flag byte.
            int length = packetLength - 4;

            if (isFirstInSequence) {
              if (length < 7) {
                break;
              }
              int totalLength = inputBuffer.readUnsignedInt24();
              if (totalLength < 4) {
                break;
              }
              // Width and height are 16-bit integers, against the 24 bits used by RLE data.
              cueBuilder.bitmapWidth = inputBuffer.readUnsignedShort();
              cueBuilder.bitmapHeight = inputBuffer.readUnsignedShort();
              bitmapData.resetCapacity(totalLength - 4); // Exclude width and height.
              // Subtracts the 3-byte total length and the two 2-byte dimensions just read.
              length -= 7;
            }

            int bufferPosition = bitmapData.position;
            int bitmapLimit = bitmapData.limit;
            // Fragments are appended at bitmapData.position, and bytes beyond the declared total
            // are dropped. For example, with limit 100, position 90 and length 20, only 10 bytes
            // are copied.
            if (bufferPosition < bitmapLimit && length > 0) {
              int bytesToRead = Math.min(length, bitmapLimit - bufferPosition);
              inputBuffer.readBytes(bitmapData.data, bufferPosition, bytesToRead);
              bitmapData.setPosition(bufferPosition + bytesToRead);
            }
            break;
          }
          case 22:
            // Presentation plane size and bitmap position.
            if (packetLength < 19) {
              // The fields read below take 2 + 2 + 11 + 2 + 2 = 19 bytes, so shorter segments are
              // ignored.
              break;
            }
            cueBuilder.planeWidth = inputBuffer.readUnsignedShort();
            cueBuilder.planeHeight = inputBuffer.readUnsignedShort();
            inputBuffer.skipBytes(11);
            cueBuilder.bitmapX = inputBuffer.readUnsignedShort();
            cueBuilder.bitmapY = inputBuffer.readUnsignedShort();
            break;
          case 128: {
            // Build the cue from the collected segments, then start over.
            int videoWidth = cueBuilder.planeWidth;
            int videoHeight = cueBuilder.planeHeight;
            // A cue is built only if all of the following hold: plane and bitmap sizes are
            // nonzero, the bitmap data is complete (position has reached a nonzero limit) and a
            // palette was seen. Otherwise no cue is made, but the builder is still cleared below.
            if (videoWidth != 0
                && videoHeight != 0
                && cueBuilder.bitmapWidth != 0
                && cueBuilder.bitmapHeight != 0
                && bitmapData.limit != 0
                && bitmapData.position == bitmapData.limit
                && cueBuilder.colorsSet) {
              bitmapData.setPosition(0);
              int[] colors = new int[cueBuilder.bitmapWidth * cueBuilder.bitmapHeight];
              int colorsIndex = 0;

              // A nonzero byte is one pixel with that palette index. A 0 byte starts a run code:
              // another 0 adds no pixels, bit 0x40 makes a 14-bit length using the next byte, and
              // bit 0x80 means a palette index follows (otherwise the run is 0). For example, 00
              // 85 03 gives 5 pixels of palette[3], and 00 41 00 gives 256 pixels of 0.
              while (colorsIndex < colors.length) {
                int entryColorIndex = bitmapData.readUnsignedByte();
                if (entryColorIndex != 0) {
                  colors[colorsIndex++] = palette[entryColorIndex];
                } else {
                  int switchBits = bitmapData.readUnsignedByte();
                  if (switchBits != 0) {
                    int runLength =
                        (switchBits & 0x40) == 0
                            ? (switchBits & 0x3F)
                            : (((switchBits & 0x3F) << 8) | bitmapData.readUnsignedByte());
                    int color = (switchBits & 0x80) == 0 ? 0 : palette[bitmapData.readUnsignedByte()];
                    // A run that goes past colors.length makes Arrays.fill throw an
                    // ArrayIndexOutOfBoundsException.
                    Arrays.fill(colors, colorsIndex, colorsIndex + runLength, color);
                    colorsIndex += runLength;
                  }
                }
              }

              Bitmap bitmap =
                  Bitmap.createBitmap(
                      colors, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888);

              // Normalize the bitmap position and size by the presentation plane size.
              float left = (float) cueBuilder.bitmapX / videoWidth;
              // Positions and sizes become fractions of the plane. For example, bitmapX 480 on a
              // 1920-wide plane gives left 0.25.
              float top = (float) cueBuilder.bitmapY / videoHeight;
              float horizontalSize = (float) cueBuilder.bitmapWidth / videoWidth;
              float verticalSize = (float) cueBuilder.bitmapHeight / videoHeight;

              cue = new BitmapCue(null, null, null, bitmap, top, 0, 0, left, 0, Integer.MIN_VALUE, -Float.MAX_VALUE, horizontalSize, verticalSize, false, Color.BLACK, Integer.MIN_VALUE, 0f);
            }
            // The builder is cleared whether or not a cue was built, so the next display set
            // starts empty.
            cueBuilder.planeWidth = 0;
            cueBuilder.planeHeight = 0;
            cueBuilder.bitmapX = 0;
            cueBuilder.bitmapY = 0;
            cueBuilder.bitmapWidth = 0;
            cueBuilder.bitmapHeight = 0;
            bitmapData.resetCapacity(0);
            cueBuilder.colorsSet = false;
            break;
          }
          default:
            // Do nothing.
            break;
        }
        // Jumping here skips any unread bytes, so a segment that failed a length check, or has an
        // unknown type, still advances exactly by its declared length.
        inputBuffer.setPosition(nextSegmentPosition);
      }

      if (cue != null) {
        cues.add(cue);
      }
    }

    // Cues come back in segment order, wrapped in a list view that cannot be modified.
    return new DelegatingAdapter(Collections.unmodifiableList(cues), 24);
  }
}
