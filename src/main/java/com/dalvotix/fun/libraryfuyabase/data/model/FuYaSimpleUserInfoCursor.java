/*
 * ObjectBox cursor that writes FuYaSimpleUserInfo entities into the store within a transaction.
 * put reads the entity's fields and passes them to the native collect313311 call, together with
 * property ids taken from FuYaSimpleUserInfo_. It then writes the id the store returns back onto
 * the entity. The nested Factory lets the store create a cursor for a given transaction and native
 * cursor handle.
 */
package com.dalvotix.fun.libraryfuyabase.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class FuYaSimpleUserInfoCursor extends Cursor<FuYaSimpleUserInfo> {

    private final static FuYaSimpleUserInfo_.FuYaSimpleUserInfoIdGetter ID_GETTER = FuYaSimpleUserInfo_.__ID_GETTER;

    /**
     * Property ids are copied once from the meta class, so they always agree with the ids declared
     * on its Property constants.
     */
    private final static int __ID_uid = FuYaSimpleUserInfo_.uid.id;
    private final static int __ID_portrait = FuYaSimpleUserInfo_.portrait.id;
    private final static int __ID_nickname = FuYaSimpleUserInfo_.nickname.id;

    public FuYaSimpleUserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FuYaSimpleUserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FuYaSimpleUserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(FuYaSimpleUserInfo entity) {
        // A string slot's property id stays 0 when its value is null, which marks that slot
        // unused, so a null portrait or nickname is not written.
        int __id3 = 0;
        String portrait = entity.getPortrait();
        int __id4 = 0;
        String nickname = entity.getNickname();
        if (portrait != null) {
            __id3 = __ID_portrait;
        }
        if (nickname != null) {
            __id4 = __ID_nickname;
        }
        // An id of 0 asks the store to assign a new one, while a nonzero id overwrites that
        // object. Storing the returned id on the entity makes a later put update rather than
        // insert.
        long id = entity.getId();
        // uid is the only numeric value. Every other string, byte-array and numeric slot is passed
        // with property id 0 and an empty value.
        id = collect313311(cursor, id, 3, __id3, portrait, __id4, nickname, 0, null, 0, null, __ID_uid, entity.getUid(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<FuYaSimpleUserInfo> {
        @Override
        public Cursor<FuYaSimpleUserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FuYaSimpleUserInfoCursor(tx, cursor, boxStore);
        }
    }
}
