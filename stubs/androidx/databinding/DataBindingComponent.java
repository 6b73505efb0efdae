// Stand-in for androidx.databinding's runtime (not served by any registry): the binding component that generated
// bindings pass along. This project declares no binding adapters that need an instance, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
