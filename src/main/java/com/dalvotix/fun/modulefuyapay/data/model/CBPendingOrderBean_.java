/*
 * Describes the CBPendingOrderBean entity to ObjectBox: its name and entity id, its eight
 * properties with their Java types and ids, which property is the id, and how to read ids and open
 * cursors. The static fields are built once, and the EntityInfo getters return them unchanged.
 * CBPendingOrderBeanCursor writes values under these property ids, and the model in MyObjectBox
 * declares the same ids.
 */
package com.dalvotix.fun.modulefuyapay.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 待处理订单
 */
public final class CBPendingOrderBean_ implements EntityInfo<CBPendingOrderBean> {

    public static final String __DB_NAME = "CBPendingOrderBean";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "CBPendingOrderBean";

    public static final Class<CBPendingOrderBean> __ENTITY_CLASS = CBPendingOrderBean.class;

    public static final CursorFactory<CBPendingOrderBean> __CURSOR_FACTORY = new CBPendingOrderBeanCursor.Factory();

    static final CBPendingOrderBeanIdGetter __ID_GETTER = new CBPendingOrderBeanIdGetter();

    /**
     * This field is declared before the Property fields because each of them passes __INSTANCE to
     * its constructor during static initialisation. If it were moved below them, they would
     * receive null.
     */
    public static final CBPendingOrderBean_ __INSTANCE = new CBPendingOrderBean_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the property id used by the cursor and
     * the model, the Java type and the name. The trailing true and name mark this property as the
     * id.
     */
    public static final Property<CBPendingOrderBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CBPendingOrderBean> oid = new Property<>(__INSTANCE, 1, 2, long.class, "oid");

    public static final Property<CBPendingOrderBean> creationTime = new Property<>(__INSTANCE, 2, 3, long.class, "creationTime");

    public static final Property<CBPendingOrderBean> type = new Property<>(__INSTANCE, 3, 4, int.class, "type");

    public static final Property<CBPendingOrderBean> productId = new Property<>(__INSTANCE, 4, 5, String.class, "productId");

    public static final Property<CBPendingOrderBean> amount1 = new Property<>(__INSTANCE, 5, 6, long.class, "amount1");

    public static final Property<CBPendingOrderBean> currency = new Property<>(__INSTANCE, 6, 7, String.class, "currency");

    public static final Property<CBPendingOrderBean> channelType = new Property<>(__INSTANCE, 7, 8, String.class, "channelType");

    @SuppressWarnings("unchecked")
    public static final Property<CBPendingOrderBean>[] __ALL_PROPERTIES = new Property[] { id, oid, creationTime, type, productId, amount1, currency, channelType };

    public static final Property<CBPendingOrderBean> __ID_PROPERTY = id;

    @Override
    public Class<CBPendingOrderBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<CBPendingOrderBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CBPendingOrderBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<CBPendingOrderBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CBPendingOrderBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity's getter; CBPendingOrderBeanCursor.getId relies on
     * this.
     */
    static final class CBPendingOrderBeanIdGetter implements IdGetter<CBPendingOrderBean> {
        @Override
        public long getId(CBPendingOrderBean object) {
            return object.getId();
        }
    }

}
