package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding compiler generates it: DataBindingUtil loads it
 * and it hands on to the app's mapper, which names the mappers of the app's packages.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's own mapper is added here; that mapper names the mappers of the app's
        // packages.
        addMapper(new com.dalvotix.fun.cerilite.DataBinderMapperImpl());
    }
}
