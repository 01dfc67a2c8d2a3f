// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime is not
// served by any registry here), written from the project's callers.
package androidx.databinding;

/**
 * Holder of instance binding adapters. The project has no instance adapters, so this is an empty
 * marker type; generated code only passes it around (usually {@code null}).
 */
public interface DataBindingComponent {
}
