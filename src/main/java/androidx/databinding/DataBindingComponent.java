package androidx.databinding;

/**
 * The component that data binding hands to the bindings: the app declares no binding adapters of
 * instance methods, so it has no members.
 */
public interface DataBindingComponent {
}
