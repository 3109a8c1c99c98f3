// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served).
package androidx.databinding;

/** Supplies binding adapters to generated bindings; the app's layouts need none. */
public interface DataBindingComponent {
}
