// Stand-in for a library's content info holder before API 25 (shrunk name; not served): it keeps the content URI, its description and link URI.
package U2;

import android.content.ClipDescription;
import android.net.Uri;

public class c_2 {
    public final Uri a; public final ClipDescription b; public final Uri c;
    public c_2(Uri contentUri, ClipDescription description, Uri linkUri) { this.a = contentUri; this.b = description; this.c = linkUri; }
}
