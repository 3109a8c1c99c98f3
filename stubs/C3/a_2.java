// Stand-in for the rating-prompt library's dialog builder (shrunk name; not served): it only holds
// the settings that the app's rate popup gives it, read by the dialog (c_2).
package C3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    public final Context a;
    /** Title, positive and negative button texts, store link. */
    public String b;
    public String c;
    public String d;
    public String e;
    /** Feedback form: title, submit, cancel, hint. */
    public String f;
    public String g;
    public String h;
    public String i;
    /** Colours: rating bar, positive, negative, title, feedback text; rating bar background resource. */
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public int o;
    public Drawable p;
    /** Called with the feedback text the user submits. */
    public Function1<Object, Object> s;
    /** Called with the rating and whether it reached the threshold. */
    public Function2<Object, Object, Unit> t;
    /** Called with the dialog on the positive and on the negative button. */
    public Function1<Object, Object> u;
    public Function1<Object, Object> v;
    /** The lowest rating that counts as cleared. */
    public int w = 1;

    public a_2(Context context) {
        this.a = context;
    }
}
