package androidx.databinding;

/**
 * Normally written by the data-binding compiler. The app declares no binding adapters that need a
 * component, so the interface has no getters.
 */
public interface DataBindingComponent {
}
