// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-adapters is not
// served by any registry here), written from the project's callers.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

/** Binding adapters for plain {@link View} attributes. */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    @BindingAdapter("android:background")
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
