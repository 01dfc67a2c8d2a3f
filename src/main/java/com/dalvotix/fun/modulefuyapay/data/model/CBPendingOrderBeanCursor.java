/*
 * Writes CBPendingOrderBean objects into an ObjectBox store. Each put passes all of the entity's
 * fields to one native collect call, keyed by the property ids that CBPendingOrderBean_ declares,
 * and then stores the returned id back on the entity. The nested Factory is registered by
 * CBPendingOrderBean_ so that the store can open a cursor inside a transaction.
 */
package com.dalvotix.fun.modulefuyapay.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 待处理订单
 */
public final class CBPendingOrderBeanCursor extends Cursor<CBPendingOrderBean> {
    private static final CBPendingOrderBean_.CBPendingOrderBeanIdGetter ID_GETTER = CBPendingOrderBean_.__ID_GETTER;

    /**
     * These property ids are read once from CBPendingOrderBean_ and must match the model built by
     * MyObjectBox; for example, oid is 2 and channelType is 8.
     */
    private static final int __ID_oid = CBPendingOrderBean_.oid.id;
    private static final int __ID_creationTime = CBPendingOrderBean_.creationTime.id;
    private static final int __ID_type = CBPendingOrderBean_.type.id;
    private static final int __ID_productId = CBPendingOrderBean_.productId.id;
    private static final int __ID_amount1 = CBPendingOrderBean_.amount1.id;
    private static final int __ID_currency = CBPendingOrderBean_.currency.id;
    private static final int __ID_channelType = CBPendingOrderBean_.channelType.id;

    public CBPendingOrderBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CBPendingOrderBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CBPendingOrderBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CBPendingOrderBean entity) {
        String productId = entity.getProductId();
        // A slot id of 0 tells the collect call to skip that value, so a null productId, currency
        // or channelType is left out rather than written.
        int __id5 = productId != null ? __ID_productId : 0;
        String currency = entity.getCurrency();
        int __id7 = currency != null ? __ID_currency : 0;
        String channelType = entity.getChannelType();
        int __id8 = channelType != null ? __ID_channelType : 0;

        // Passes three strings, an unused byte-array slot (0, null), the three long fields, type
        // in the first int slot, and zeros for the other unused slots.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id5, productId, __id7, currency, __id8, channelType, 0,
                null, __ID_oid, entity.getOid(), __ID_creationTime, entity.getCreationTime(), __ID_amount1, entity.getAmount1(),
                __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update this record instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CBPendingOrderBean> {
        @Override
        public Cursor<CBPendingOrderBean> createCursor(Transaction tx,long cursor,BoxStore boxStore){
            return new CBPendingOrderBeanCursor(tx, cursor, boxStore);
        }
    }
}
