// Stand-in for androidx.webkit's blocking start-up location (shrunk name; package-private in the served library): the throwable that marks where start-up blocked.
package n1;

public class e_2 {
    public final Throwable a;
    public e_2(Throwable location) { this.a = location; }
}
