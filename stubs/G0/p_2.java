// Stand-in for a media-route provider descriptor (shrunk name).
package G0;

public class p_2 {
}
