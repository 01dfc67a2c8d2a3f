/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: a put's transaction, holding nothing (each put is applied
 * at once).
 */
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
