// Stand-in for a list differ's diff result (shrunk name): a(callback) hands the served
// recyclerview DiffUtil result's updates to the callback.
package T0;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

public class o_2 {
    private final DiffUtil.DiffResult result;
    public o_2(DiffUtil.DiffResult result) { this.result = result; }
    public void a(ListUpdateCallback callback) { result.dispatchUpdatesTo(callback); }
}
