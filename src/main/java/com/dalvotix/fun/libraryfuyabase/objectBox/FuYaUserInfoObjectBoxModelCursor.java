/*
 * Writes FuYaUserInfoObjectBoxModel entities into ObjectBox. The nested Factory builds the cursor.
 * put sends the id, the int uid and the string data under the property ids from
 * FuYaUserInfoObjectBoxModel_, then keeps the assigned id on the entity.
 */
package com.dalvotix.fun.libraryfuyabase.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "FuYaUserInfoObjectBoxModel".
 */
public final class FuYaUserInfoObjectBoxModelCursor extends Cursor<FuYaUserInfoObjectBoxModel> {
    static final class Factory implements CursorFactory<FuYaUserInfoObjectBoxModel> {
        @Override
        public Cursor<FuYaUserInfoObjectBoxModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FuYaUserInfoObjectBoxModelCursor(tx, cursor, boxStore);
        }
    }

    private static final FuYaUserInfoObjectBoxModel_.FuYaUserInfoObjectBoxModelIdGetter ID_GETTER = FuYaUserInfoObjectBoxModel_.__ID_GETTER;


    /**
     * Resolved once from the metadata: uid is property 2 and data is property 3.
     */
    private static final int __ID_uid = FuYaUserInfoObjectBoxModel_.uid.id;
    private static final int __ID_data = FuYaUserInfoObjectBoxModel_.data.id;

    public FuYaUserInfoObjectBoxModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FuYaUserInfoObjectBoxModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FuYaUserInfoObjectBoxModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FuYaUserInfoObjectBoxModel entity) {
        String data = entity.getData();
        // Passing 0 as the id of the string slot skips it, so a null data value is not written.
        int __id4 = data != null ? __ID_data : 0;

        // flags 3: first and complete put
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id4, data, 0, null, 0, null, 0, null, __ID_uid, entity.getUid(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The entity keeps the assigned id, so putting it again updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
