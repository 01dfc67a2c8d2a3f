/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: marks the id property; an assignable id is set by the app
 * instead of by put.
 */
package io.objectbox.annotation;

public @interface Id {
    boolean assignable() default false;
}
