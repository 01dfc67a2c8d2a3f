// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime is not
// served by any registry here), written from the project's callers.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable holder of one value. {@link #set} notifies listeners (with property id 0) when
 * the new value is not the same reference as the old one.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value == this.value) {
            return;
        }
        this.value = value;
        notifyChange();
    }
}
