/*
 * Writes FuYaSendMessageChatParams entities into an ObjectBox store. BoxStore gets cursors through
 * the nested Factory. put maps the entity's id, receiveId, count and sign onto the property ids
 * published by FuYaSendMessageChatParams_, then stores the id it gets back on the entity.
 */
package com.dalvotix.fun.libraryfuyabase.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "FuYaSendMessageChatParams".
 */
public final class FuYaSendMessageChatParamsCursor extends Cursor<FuYaSendMessageChatParams> {
    static final class Factory implements CursorFactory<FuYaSendMessageChatParams> {
        @Override
        public Cursor<FuYaSendMessageChatParams> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FuYaSendMessageChatParamsCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id reader from the entity metadata, so getId and the metadata agree on which field is
     * the id.
     */
    private static final FuYaSendMessageChatParams_.FuYaSendMessageChatParamsIdGetter ID_GETTER = FuYaSendMessageChatParams_.__ID_GETTER;


    /**
     * Property ids are read once from the metadata class: receiveId resolves to 2, count to 3 and
     * sign to 4, as declared there.
     */
    private static final int __ID_receiveId = FuYaSendMessageChatParams_.receiveId.id;
    private static final int __ID_count = FuYaSendMessageChatParams_.count.id;
    private static final int __ID_sign = FuYaSendMessageChatParams_.sign.id;

    public FuYaSendMessageChatParamsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FuYaSendMessageChatParams_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FuYaSendMessageChatParams entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FuYaSendMessageChatParams entity) {
        String sign = entity.getSign();
        // A property id of 0 marks the string slot as unused, so a null sign is skipped instead of
        // written.
        int __id4 = sign != null ? __ID_sign : 0;

        // flags 3: first and complete put
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id4, sign, 0, null, 0, null, 0, null, __ID_receiveId, entity.getReceiveId(), __ID_count, entity.getCount(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back lets a later put of the same object update its record
        // rather than add a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
