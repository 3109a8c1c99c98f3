// Stand-in for a library's content info holder for API 25 and later (shrunk name; not served): it keeps the content URI, its description and link URI.
package b0;

import android.content.ClipDescription;
import android.net.Uri;

public class f_2 {
    public final Uri a; public final ClipDescription b; public final Uri c;
    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) { this.a = contentUri; this.b = description; this.c = linkUri; }
}
