// Stand-in for a list differ (shrunk name; recyclerview's AsyncListDiffer keeps these fields
// package-private): the update callback a, the list e and its read-only view f, the latest
// scheduled diff generation g, and a() for the list-changed step (no list listeners here).
package T0;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;

public class d_2 {
    public final ListUpdateCallback a;
    public List<Object> e;
    public List<Object> f = Collections.emptyList();
    public int g;

    public d_2(ListUpdateCallback callback) { this.a = callback; }

    public void a() {}
}
