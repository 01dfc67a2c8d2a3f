/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: a built query; each find reads the box anew, by id.
 */
package io.objectbox.query;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

/**
 * This stub has no close(), unlike ObjectBox's Query, which implements Closeable.
 */
public class Query<T> {
    private final Box<T> box;
    private final List<Property<T>> properties;
    private final List<Long> values;

    Query(Box<T> box, List<Property<T>> properties, List<Long> values) {
        this.box = box;
        this.properties = properties;
        this.values = values;
    }

    public List<T> find() {
        return box.find(properties, values);
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }
}
