// Stand-in for the Firebase datatransport transformer (shrunk name; not served): turns an event
// into what is sent.
package G5;

public interface k_2 {
    Object apply(Object input);
}
