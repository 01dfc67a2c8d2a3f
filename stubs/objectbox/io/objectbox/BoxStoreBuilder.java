/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: builds a BoxStore over the entities the generated
 * MyObjectBox registers. The store's directory, as ObjectBox names it (the app's files folder,
 * objectbox/<name>), tells which store is opened.
 */
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStoreBuilder {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private String name;
    private Context context;

    /**
     * The model is ignored here; ObjectBox builds the store's schema from it.
     */
    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder androidContext(Context context) {
        this.context = context;
        return this;
    }

    public BoxStore build() {
        File base = context != null ? new File(context.getFilesDir(), "objectbox") : new File("objectbox");
        return new BoxStore(new File(base, name).getAbsolutePath(), entities);
    }
}
