/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: the base of the generated cursors. Their put hands the
 * entity's values to the collect calls, by property id (0: no value); the complete call stores
 * them as the entity's row and returns its id.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final long cursor;
    private final Box<T> box;
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.box = boxStore.boxFor(entityInfo.getEntityClass());
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * This stub ignores the cursor argument of each collect call, unlike ObjectBox, where these
     * calls are native and write into the native cursor that the argument names.
     */
    protected long collect313311(long cursor, long keyId, int flags,
                                 int idStr1, String str1, int idStr2, String str2, int idStr3, String str3,
                                 int idBytes, byte[] bytes,
                                 int idLong1, long long1, int idLong2, long long2, int idLong3, long long3,
                                 int idInt1, int int1, int idInt2, int int2, int idInt3, int int3,
                                 int idFloat, float float1, int idDouble, double double1) {
        return collect(keyId, flags, idStr1, str1, idStr2, str2, idStr3, str3, idBytes, bytes,
                idLong1, long1, idLong2, long2, idLong3, long3, idInt1, int1, idInt2, int2, idInt3, int3,
                idFloat, float1, idDouble, double1);
    }

    protected long collect400000(long cursor, long keyId, int flags,
                                 int idStr1, String str1, int idStr2, String str2, int idStr3, String str3, int idStr4, String str4) {
        return collect(keyId, flags, idStr1, str1, idStr2, str2, idStr3, str3, idStr4, str4);
    }

    protected long collect004000(long cursor, long keyId, int flags,
                                 int idLong1, long long1, int idLong2, long long2, int idLong3, long long3, int idLong4, long long4) {
        return collect(keyId, flags, idLong1, long1, idLong2, long2, idLong3, long3, idLong4, long4);
    }

    private long collect(long keyId, int flags, Object... idsAndValues) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            row = new HashMap<>();
        }
        for (int i = 0; i < idsAndValues.length; i += 2) {
            if ((Integer) idsAndValues[i] != 0) {
                row.put((Integer) idsAndValues[i], idsAndValues[i + 1]);
            }
        }
        // This stub stores the row in the box as soon as the complete flag comes, and a keyId of 0
        // takes the box's next id; ObjectBox writes it within the put's transaction.
        return (flags & PUT_FLAG_COMPLETE) != 0 ? box.store(keyId, row) : 0;
    }
}
