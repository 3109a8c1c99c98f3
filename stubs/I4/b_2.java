// Stand-in for the Firebase datatransport runtime's critical section (shrunk name; not served): a
// unit of work the event store runs inside its synchronisation guard.
package I4;

public interface b_2 {
    Object execute();
}
