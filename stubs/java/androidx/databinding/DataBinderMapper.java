// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime is not
// served by any registry here), written from the project's callers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates binding objects for layouts. Each module has a generated subclass
 * ({@code <module>.DataBinderMapperImpl}); {@link MergedDataBinderMapper} combines them.
 */
public abstract class DataBinderMapper {

    /** Binding for a layout with one root view, or {@code null} if the layout is not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Binding for a {@code <merge>} layout with several root views, or {@code null}. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** Layout id for a root tag such as {@code "layout/name_0"}, or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** Name of a BR id, or {@code null} when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
