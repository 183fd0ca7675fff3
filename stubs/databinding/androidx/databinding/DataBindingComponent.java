// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not on Maven Central).
// The app declares no binding adapters that need instances, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
