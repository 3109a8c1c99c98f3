// Stand-in for the Firebase datatransport event store's cursor function (shrunk name; not served):
// turns a query's rows into a result.
package H4;

public interface g_2 {
    Object apply(Object cursor);
}
