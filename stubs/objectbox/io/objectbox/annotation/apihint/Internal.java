/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: marks generated members meant for ObjectBox only.
 */
package io.objectbox.annotation.apihint;

public @interface Internal {
}
