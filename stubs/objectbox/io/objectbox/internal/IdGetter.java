/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: reads an entity's id.
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
