/*
 * Describes FuYaGiftModel to ObjectBox. Each Property names a field with its position, property id
 * and Java type, __ALL_PROPERTIES lists them by position, and the EntityInfo methods hand out the
 * static fields. FuYaGiftModelCursor reads the property ids and __ID_GETTER from here, and
 * __CURSOR_FACTORY points ObjectBox to that cursor, so the two classes must change together.
 */
package com.dalvotix.fun.libraryfuyagift.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FuYaGiftModel" (ObjectBox generated code, written out here as the
 * ObjectBox processor leaves it; the model ids are in MyObjectBox).
 */
public final class FuYaGiftModel_ implements EntityInfo<FuYaGiftModel> {

    /**
     * Declared before the Property fields because static fields initialize in order and each
     * Property takes __INSTANCE; placed below them, it would still be null there.
     */
    public static final FuYaGiftModel_ __INSTANCE = new FuYaGiftModel_();

    /**
     * The arguments are position, property id, type and name; true marks id as the id property,
     * stored under the name id. Each property id is its position plus one, so giftlogid at
     * position 13 has id 14.
     */
    public static final Property<FuYaGiftModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FuYaGiftModel> uid = new Property<>(__INSTANCE, 1, 2, int.class, "uid");
    public static final Property<FuYaGiftModel> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<FuYaGiftModel> diamonds = new Property<>(__INSTANCE, 3, 4, int.class, "diamonds");
    public static final Property<FuYaGiftModel> icon = new Property<>(__INSTANCE, 4, 5, String.class, "icon");
    public static final Property<FuYaGiftModel> quantity = new Property<>(__INSTANCE, 5, 6, int.class, "quantity");
    public static final Property<FuYaGiftModel> message = new Property<>(__INSTANCE, 6, 7, String.class, "message");
    public static final Property<FuYaGiftModel> gid = new Property<>(__INSTANCE, 7, 8, int.class, "gid");
    public static final Property<FuYaGiftModel> type = new Property<>(__INSTANCE, 8, 9, int.class, "type");
    public static final Property<FuYaGiftModel> animEffectUrl = new Property<>(__INSTANCE, 9, 10, String.class, "animEffectUrl");
    public static final Property<FuYaGiftModel> progress = new Property<>(__INSTANCE, 10, 11, int.class, "progress");
    public static final Property<FuYaGiftModel> audioUrl = new Property<>(__INSTANCE, 11, 12, String.class, "audioUrl");
    public static final Property<FuYaGiftModel> giftType = new Property<>(__INSTANCE, 12, 13, int.class, "giftType");
    public static final Property<FuYaGiftModel> giftlogid = new Property<>(__INSTANCE, 13, 14, int.class, "giftlogid");

    /**
     * The array follows each property's position, 0 to 13, and the cast from a raw array needs the
     * unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FuYaGiftModel>[] __ALL_PROPERTIES = new Property[]{id, uid, name, diamonds, icon, quantity, message, gid, type, animEffectUrl, progress, audioUrl, giftType, giftlogid};
    public static final Property<FuYaGiftModel> __ID_PROPERTY = id;
    /**
     * Package-private, so FuYaGiftModelCursor can read the id of each entity it stores.
     */
    static final FuYaGiftModelIdGetter __ID_GETTER = new FuYaGiftModelIdGetter();
    /**
     * The stored name and the entity name are both the class's simple name.
     */
    public static final String __DB_NAME = "FuYaGiftModel";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "FuYaGiftModel";
    public static final Class<FuYaGiftModel> __ENTITY_CLASS = FuYaGiftModel.class;
    public static final CursorFactory<FuYaGiftModel> __CURSOR_FACTORY = new FuYaGiftModelCursor.Factory();

    static final class FuYaGiftModelIdGetter implements IdGetter<FuYaGiftModel> {
        @Override
        public long getId(FuYaGiftModel object) {
            // Reads the entity's own id field, which put then passes on as the row to write.
            return object.getId();
        }
    }

    @Override
    public Class<FuYaGiftModel> getEntityClass() {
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
    public CursorFactory<FuYaGiftModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array itself.
     */
    @Override
    public Property<FuYaGiftModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FuYaGiftModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FuYaGiftModel> getIdGetter() {
        return __ID_GETTER;
    }
}
