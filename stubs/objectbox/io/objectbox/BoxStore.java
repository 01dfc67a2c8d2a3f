/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: a store of boxes, one per entity class. Its entities are
 * kept in the process, per store directory: a BoxStore built again over the same directory in the
 * same process finds what was put before, as it would in the files.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private static final Map<String, Map<Class<?>, Box<?>>> STORES = new HashMap<>();

    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes;

    BoxStore(String directory, Map<Class<?>, EntityInfo<?>> entities) {
        this.entities = entities;
        synchronized (STORES) {
            boxes = STORES.computeIfAbsent(directory, d -> new HashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (boxes) {
            // An unknown class gets a box with null info; ObjectBox throws.
            return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, (EntityInfo<T>) entities.get(c)));
        }
    }
}
