// Stand-in for an AppLovin SDK internal interface (renamed; not served): a step that maps one
// value to another, which app/callbacks2/SwitchDispatcher implements.
package state;

public interface StateListener {
    Object apply(Object value);
}
