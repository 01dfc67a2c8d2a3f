/*
 * Describes the FuYaUserInfoObjectBoxModel entity to ObjectBox: three properties with id as the
 * key, entity id 3, its names and the factory for FuYaUserInfoObjectBoxModelCursor. The EntityInfo
 * getters return these static values, and the cursor reads its property ids from the same fields,
 * so both agree on the schema.
 */
package com.dalvotix.fun.libraryfuyabase.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FuYaUserInfoObjectBoxModel".
 */
public final class FuYaUserInfoObjectBoxModel_ implements EntityInfo<FuYaUserInfoObjectBoxModel> {

    /**
     * Must come before the property fields, which pass it to their constructors; otherwise they
     * would capture null during static initialisation.
     */
    public static final FuYaUserInfoObjectBoxModel_ __INSTANCE = new FuYaUserInfoObjectBoxModel_();

    /**
     * The arguments are entity, ordinal, property id, type and name. true marks this as the id
     * property, followed by its database name.
     */
    public static final Property<FuYaUserInfoObjectBoxModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FuYaUserInfoObjectBoxModel> uid = new Property<>(__INSTANCE, 1, 2, int.class, "uid");
    public static final Property<FuYaUserInfoObjectBoxModel> data = new Property<>(__INSTANCE, 2, 3, String.class, "data");

    /**
     * Listed in ordinal order, 0 to 2.
     */
    public static final Property<FuYaUserInfoObjectBoxModel>[] __ALL_PROPERTIES = new Property[]{id, uid, data};
    public static final Property<FuYaUserInfoObjectBoxModel> __ID_PROPERTY = id;
    static final FuYaUserInfoObjectBoxModelIdGetter __ID_GETTER = new FuYaUserInfoObjectBoxModelIdGetter();
    public static final String __DB_NAME = "FuYaUserInfoObjectBoxModel";

    /**
     * Entity id 3, distinct from the 2 and 4 used by the other entity classes in this package.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "FuYaUserInfoObjectBoxModel";
    public static final Class<FuYaUserInfoObjectBoxModel> __ENTITY_CLASS = FuYaUserInfoObjectBoxModel.class;
    public static final CursorFactory<FuYaUserInfoObjectBoxModel> __CURSOR_FACTORY = new FuYaUserInfoObjectBoxModelCursor.Factory();

    /**
     * Supplies the id through getId on the entity; the cursor's getId calls this.
     */
    static final class FuYaUserInfoObjectBoxModelIdGetter implements IdGetter<FuYaUserInfoObjectBoxModel> {
        @Override
        public long getId(FuYaUserInfoObjectBoxModel object) {
            return object.getId();
        }
    }


    @Override
    public Class<FuYaUserInfoObjectBoxModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<FuYaUserInfoObjectBoxModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FuYaUserInfoObjectBoxModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FuYaUserInfoObjectBoxModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FuYaUserInfoObjectBoxModel> getIdGetter() {
        return __ID_GETTER;
    }

}
