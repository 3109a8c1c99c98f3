// Stand-in for a media-route provider request callback (shrunk name): a(Bundle) answers a request.
package G0;

import android.os.Bundle;

public interface J_2 {
    void a(Bundle result);
}
