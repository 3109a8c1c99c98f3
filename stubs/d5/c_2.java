// Stand-in for a media codec's queued input-buffer parameters (shrunk name): index a, size b,
// crypto info c, presentation time d, flags e.
package d5;

import android.media.MediaCodec;

public class c_2 {
    public int a;
    public int b;
    public final MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
