package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding compiler generates it: DataBindingUtil loads it
 * and it hands on to the mappers of the app's packages.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyalogin.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyamain.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyahome.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyasearch.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyadetails.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyamessage.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyamine.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyapay.DataBinderMapperImpl());
        addMapper(new com.dalvotix.fun.modulefuyavideochat.DataBinderMapperImpl());
    }
}
