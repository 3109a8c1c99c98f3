// Stand-in for the Firebase datatransport runtime's uploader (shrunk name; not served): the event
// store (c, also as i) and the clock (g) its scheduled work reads.
package G4;

import H4.h_2;

public class i_2 {
    public Object c;
    public Object i;
    public h_2.Clock g = System::currentTimeMillis;
}
