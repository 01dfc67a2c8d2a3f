/*
 * Describes the FuYaSendMessageChatParams entity to ObjectBox: its four properties, which one is
 * the id, its entity id 2, its names and the factory for FuYaSendMessageChatParamsCursor. The
 * cursor reads its property ids from these fields, and the EntityInfo getters return the same
 * static values, so both paths see one schema.
 */
package com.dalvotix.fun.libraryfuyabase.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FuYaSendMessageChatParams".
 */
public final class FuYaSendMessageChatParams_ implements EntityInfo<FuYaSendMessageChatParams> {

    /**
     * Declared before the properties because each Property constructor takes it; placed later,
     * static initialisation would pass null.
     */
    public static final FuYaSendMessageChatParams_ __INSTANCE = new FuYaSendMessageChatParams_();

    /**
     * The arguments are entity, ordinal, property id, type and name. The id property also passes
     * true, to flag it as the id, and its database name.
     */
    public static final Property<FuYaSendMessageChatParams> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FuYaSendMessageChatParams> receiveId = new Property<>(__INSTANCE, 1, 2, int.class, "receiveId");
    public static final Property<FuYaSendMessageChatParams> count = new Property<>(__INSTANCE, 2, 3, int.class, "count");
    public static final Property<FuYaSendMessageChatParams> sign = new Property<>(__INSTANCE, 3, 4, String.class, "sign");

    /**
     * Order follows the ordinals 0 to 3.
     */
    public static final Property<FuYaSendMessageChatParams>[] __ALL_PROPERTIES = new Property[]{id, receiveId, count, sign};
    public static final Property<FuYaSendMessageChatParams> __ID_PROPERTY = id;
    static final FuYaSendMessageChatParamsIdGetter __ID_GETTER = new FuYaSendMessageChatParamsIdGetter();
    public static final String __DB_NAME = "FuYaSendMessageChatParams";

    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "FuYaSendMessageChatParams";
    public static final Class<FuYaSendMessageChatParams> __ENTITY_CLASS = FuYaSendMessageChatParams.class;
    /**
     * Creates the cursor class that put and getId use for this entity.
     */
    public static final CursorFactory<FuYaSendMessageChatParams> __CURSOR_FACTORY = new FuYaSendMessageChatParamsCursor.Factory();

    /**
     * Reads the id through the entity's getter; the cursor's getId delegates here.
     */
    static final class FuYaSendMessageChatParamsIdGetter implements IdGetter<FuYaSendMessageChatParams> {
        @Override
        public long getId(FuYaSendMessageChatParams object) {
            return object.getId();
        }
    }


    @Override
    public Class<FuYaSendMessageChatParams> getEntityClass() {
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
    public CursorFactory<FuYaSendMessageChatParams> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FuYaSendMessageChatParams>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FuYaSendMessageChatParams> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FuYaSendMessageChatParams> getIdGetter() {
        return __ID_GETTER;
    }

}
