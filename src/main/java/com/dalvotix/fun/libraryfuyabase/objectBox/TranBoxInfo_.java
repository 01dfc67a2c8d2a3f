/*
 * Describes the TranBoxInfo entity to ObjectBox: msgId as the long key, tranStr as its only other
 * property, entity id 4, and the factory for TranBoxInfoCursor. The getters return these static
 * values, which the cursor also reads.
 */
package com.dalvotix.fun.libraryfuyabase.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TranBoxInfo".
 */
public final class TranBoxInfo_ implements EntityInfo<TranBoxInfo> {

    /**
     * Has to come before msgId and tranStr, since their constructors take it.
     */
    public static final TranBoxInfo_ __INSTANCE = new TranBoxInfo_();

    /**
     * The arguments are entity, ordinal 0, property id 1, type and name. true marks msgId as the
     * id, and the last argument is its database name.
     */
    public static final Property<TranBoxInfo> msgId = new Property<>(__INSTANCE, 0, 1, long.class, "msgId", true, "msgId");
    public static final Property<TranBoxInfo> tranStr = new Property<>(__INSTANCE, 1, 2, String.class, "tranStr");

    /**
     * Two entries, in ordinal order.
     */
    public static final Property<TranBoxInfo>[] __ALL_PROPERTIES = new Property[]{msgId, tranStr};
    public static final Property<TranBoxInfo> __ID_PROPERTY = msgId;
    static final TranBoxInfoIdGetter __ID_GETTER = new TranBoxInfoIdGetter();
    public static final String __DB_NAME = "TranBoxInfo";

    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "TranBoxInfo";
    public static final Class<TranBoxInfo> __ENTITY_CLASS = TranBoxInfo.class;
    /**
     * Supplies TranBoxInfoCursor instances for this entity.
     */
    public static final CursorFactory<TranBoxInfo> __CURSOR_FACTORY = new TranBoxInfoCursor.Factory();

    /**
     * Returns msgId, the property declared as this entity's id.
     */
    static final class TranBoxInfoIdGetter implements IdGetter<TranBoxInfo> {
        @Override
        public long getId(TranBoxInfo object) {
            return object.getMsgId();
        }
    }


    @Override
    public Class<TranBoxInfo> getEntityClass() {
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
    public CursorFactory<TranBoxInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TranBoxInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TranBoxInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TranBoxInfo> getIdGetter() {
        return __ID_GETTER;
    }

}
