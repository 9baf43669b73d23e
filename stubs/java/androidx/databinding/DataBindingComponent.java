// Stand-in for androidx.databinding (data binding runtime): the component type the generated bindings pass on.
package androidx.databinding;

public interface DataBindingComponent {
}
