// Stand-in for RongCloud IM (io.rong.imlib, not served by any registry here): the annotation that
// names a message type. Its value is the type's object name: RongIMClient.registerMessageType reads
// it, and the stand-in's store (RongStandIn) finds the class that decodes a message by it.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike RongCloud's annotation, this stub's has no flag member (whether a message is stored and
 * counted).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** The object name of the message type, unique among the registered types. */
    String value();
}
