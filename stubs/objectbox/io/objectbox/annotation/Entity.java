/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: marks an entity class.
 */
package io.objectbox.annotation;

public @interface Entity {
}
