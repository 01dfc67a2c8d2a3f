/*
 * Writes TranBoxInfo entities into ObjectBox, keyed by msgId. put sends msgId and the optional
 * tranStr string, then stores the assigned key back through setMsgId.
 */
package com.dalvotix.fun.libraryfuyabase.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "TranBoxInfo".
 */
public final class TranBoxInfoCursor extends Cursor<TranBoxInfo> {
    static final class Factory implements CursorFactory<TranBoxInfo> {
        @Override
        public Cursor<TranBoxInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TranBoxInfoCursor(tx, cursor, boxStore);
        }
    }

    private static final TranBoxInfo_.TranBoxInfoIdGetter ID_GETTER = TranBoxInfo_.__ID_GETTER;


    /**
     * tranStr resolves to property 2 in TranBoxInfo_.
     */
    private static final int __ID_tranStr = TranBoxInfo_.tranStr.id;

    public TranBoxInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TranBoxInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TranBoxInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TranBoxInfo entity) {
        String tranStr = entity.getTranStr();
        // A null tranStr gets property id 0, so that slot is skipped.
        int __id2 = tranStr != null ? __ID_tranStr : 0;

        // flags 3: first and complete put
        long __assignedId = collect313311(cursor, entity.getMsgId(), 3, __id2, tranStr, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Stores the key on msgId, the field TranBoxInfo_ names as the id, so a repeat put updates
        // the same record.
        entity.setMsgId(__assignedId);
        return __assignedId;
    }
}
