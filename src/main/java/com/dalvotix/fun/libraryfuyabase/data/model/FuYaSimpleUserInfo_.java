/*
 * Describes the FuYaSimpleUserInfo entity to ObjectBox: its name, entity id, four properties (id,
 * uid, portrait, nickname), how to read an object's id and how to create its cursor. The store
 * reads these through the EntityInfo methods, and the static Property constants are also usable
 * when building queries. Static fields initialise in textual order, so __INSTANCE is created
 * before the properties that take it as their entity. The id getter and cursor factory constants
 * further down are set before any instance method can return them.
 */
package com.dalvotix.fun.libraryfuyabase.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FuYaSimpleUserInfo_ implements EntityInfo<FuYaSimpleUserInfo> {

    public static final FuYaSimpleUserInfo_ __INSTANCE = new FuYaSimpleUserInfo_();

    public static final io.objectbox.Property<FuYaSimpleUserInfo>[] __ALL_PROPERTIES;

    /**
     * The true flag marks id as the entity's key. The two numbers give each property's position in
     * __ALL_PROPERTIES and the property id the cursor uses on put.
     */
    public final static io.objectbox.Property<FuYaSimpleUserInfo> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<FuYaSimpleUserInfo> uid = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "uid");

    public final static io.objectbox.Property<FuYaSimpleUserInfo> portrait = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "portrait");

    public final static io.objectbox.Property<FuYaSimpleUserInfo> nickname = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "nickname");

    static {
        // The order here matches each property's first constructor number, 0 to 3.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
                id,
                uid,
                portrait,
                nickname
        };
    }

    @Override
    public Class<FuYaSimpleUserInfo> getEntityClass() {
        return FuYaSimpleUserInfo.class;
    }

    @Override
    public String getEntityName() {
        return "FuYaSimpleUserInfo";
    }

    @Override
    public String getDbName() {
        return "FuYaSimpleUserInfo";
    }

    /**
     * Must stay equal to __ENTITY_ID below; both are 1.
     */
    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public io.objectbox.Property<FuYaSimpleUserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<FuYaSimpleUserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FuYaSimpleUserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FuYaSimpleUserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key through getId() so the cursor can pass the current id to put.
     */
    @Internal
    static final class FuYaSimpleUserInfoIdGetter implements IdGetter<FuYaSimpleUserInfo> {
        @Override
        public long getId(FuYaSimpleUserInfo object) {
            return object.getId();
        }
    }

    /**
     * Declared after getIdProperty, which returns it, but read only once class initialisation has
     * finished, so that method does not see null.
     */
    public final static io.objectbox.Property<FuYaSimpleUserInfo> __ID_PROPERTY = id;

    final static FuYaSimpleUserInfo_.FuYaSimpleUserInfoIdGetter __ID_GETTER = new FuYaSimpleUserInfo_.FuYaSimpleUserInfoIdGetter();

    /**
     * Use in your code to help refactoring
     */
    public final static int __ENTITY_ID = 1;

    public final static String __ENTITY_NAME = "FuYaSimpleUserInfo";

    public final static Class<FuYaSimpleUserInfo> __ENTITY_CLASS = FuYaSimpleUserInfo.class;

    public final static String __DB_NAME = "FuYaSimpleUserInfo";

    /**
     * Returned by getCursorFactory so the store can build a FuYaSimpleUserInfoCursor for each
     * transaction.
     */
    @Internal
    public final static CursorFactory<FuYaSimpleUserInfo> __CURSOR_FACTORY = new FuYaSimpleUserInfoCursor.Factory();
}
