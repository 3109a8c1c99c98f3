// Stand-in for a DT Exchange / Unity Ads step (shrunk name; not served) run after a start-up or a
// scar ad load: it keeps the values given (c, d, f) and does nothing when run, as no ad is served.
package F3;

public class c_2 implements Runnable {
    public Object c;
    public Object d;
    public Object f;

    @Override public void run() {}
}
