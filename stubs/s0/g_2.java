// Stand-in for a library's text view helper (shrunk name; not served) that a text view hands itself to: it keeps the view.
package s0;

import android.widget.TextView;

public class g_2 {
    public final TextView a;
    public g_2(TextView textView) { this.a = textView; }
}
