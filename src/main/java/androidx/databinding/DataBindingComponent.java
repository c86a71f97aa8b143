package androidx.databinding;

/**
 * The app's binding component (written by the data-binding compiler in an Android build). The app
 * declares no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
