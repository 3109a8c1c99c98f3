// Stand-in for ExoPlayer 2.19.1's VideoFrameReleaseHelper (shrunk name): the served class keeps its
// vsync duration (k) and vsync offset (l), in nanoseconds, in private fields.
package H5;

public class r_2 {
    public long k;
    public long l;
}
