package androidx.databinding;

/**
 * What the data binding compiler generates for the app: one getter for each class that declares
 * instance binding adapters. No class in the app declares one, so it has no members.
 */
public interface DataBindingComponent {
}
