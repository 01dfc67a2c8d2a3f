/*
 * put sends a FuYaGiftModel's fields to the native cursor in three collect calls, pairing each
 * value with its property id from FuYaGiftModel_. The first call opens the put, and the last
 * completes it and returns the row id. Factory is what FuYaGiftModel_.__CURSOR_FACTORY hands to
 * ObjectBox to make these cursors inside a transaction.
 */
package com.dalvotix.fun.libraryfuyagift.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "FuYaGiftModel" (ObjectBox generated code, written out here as the ObjectBox
 * processor leaves it).
 */
public final class FuYaGiftModelCursor extends Cursor<FuYaGiftModel> {
    static final class Factory implements CursorFactory<FuYaGiftModel> {
        @Override
        public Cursor<FuYaGiftModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FuYaGiftModelCursor(tx, cursor, boxStore);
        }
    }

    private static final FuYaGiftModel_.FuYaGiftModelIdGetter ID_GETTER = FuYaGiftModel_.__ID_GETTER;

    /**
     * Property ids are copied from FuYaGiftModel_ (uid is 2, giftlogid is 14), and put pairs each
     * value with them, so they follow the ids declared there.
     */
    private static final int __ID_uid = FuYaGiftModel_.uid.id;
    private static final int __ID_name = FuYaGiftModel_.name.id;
    private static final int __ID_diamonds = FuYaGiftModel_.diamonds.id;
    private static final int __ID_icon = FuYaGiftModel_.icon.id;
    private static final int __ID_quantity = FuYaGiftModel_.quantity.id;
    private static final int __ID_message = FuYaGiftModel_.message.id;
    private static final int __ID_gid = FuYaGiftModel_.gid.id;
    private static final int __ID_type = FuYaGiftModel_.type.id;
    private static final int __ID_animEffectUrl = FuYaGiftModel_.animEffectUrl.id;
    private static final int __ID_progress = FuYaGiftModel_.progress.id;
    private static final int __ID_audioUrl = FuYaGiftModel_.audioUrl.id;
    private static final int __ID_giftType = FuYaGiftModel_.giftType.id;
    private static final int __ID_giftlogid = FuYaGiftModel_.giftlogid.id;

    public FuYaGiftModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FuYaGiftModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FuYaGiftModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FuYaGiftModel entity) {
        String name = entity.getName();
        // A null string is sent with property id 0, so its slot is skipped and nothing is written
        // for that property.
        int __id_name = name != null ? __ID_name : 0;
        String icon = entity.getIcon();
        int __id_icon = icon != null ? __ID_icon : 0;
        String message = entity.getMessage();
        int __id_message = message != null ? __ID_message : 0;
        String animEffectUrl = entity.getAnimEffectUrl();
        int __id_animEffectUrl = animEffectUrl != null ? __ID_animEffectUrl : 0;
        String audioUrl = entity.getAudioUrl();
        int __id_audioUrl = audioUrl != null ? __ID_audioUrl : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_name, name, __id_icon, icon, __id_message, message, __id_animEffectUrl, animEffectUrl);
        // Slots given id 0 with null or 0 values carry nothing; this call fills only audioUrl and
        // the six int properties.
        collect313311(cursor, 0, 0, __id_audioUrl, audioUrl, 0, null, 0, null, 0, null,
                __ID_uid, entity.getUid(), __ID_diamonds, entity.getDiamonds(), __ID_quantity, entity.getQuantity(),
                __ID_gid, entity.getGid(), __ID_type, entity.getType(), __ID_progress, entity.getProgress(),
                0, 0, 0, 0);
        // PUT_FLAG_COMPLETE finishes the put with the entity's id: an id of 0 gets a newly
        // assigned one, and a non-zero id overwrites that row.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_giftType, entity.getGiftType(), __ID_giftlogid, entity.getGiftlogid(), 0, 0, 0, 0);
        // The id is written back, so a later put of the same object updates its row instead of
        // adding one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
