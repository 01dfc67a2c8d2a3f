// Part of the RongCloud IM stand-in (see io.rong.imlib.RongStandIn): the object name of a message
// content class, read from its @MessageTag.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

final class RongIMClientTypes {
    private RongIMClientTypes() {
    }

    static String objectNameOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }
}
