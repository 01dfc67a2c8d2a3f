// Stand-in for RongCloud IM (io.rong.imlib.model, not served): a conversation as listed by
// RongIMClient.getConversationList, a snapshot of the store (io.rong.imlib.RongStandIn): the other
// side's id, the unread count and the latest message.
package io.rong.imlib.model;

public class Conversation {
    /** Kinds of conversation; the app uses PRIVATE (one user) and SYSTEM (system senders). */
    public enum ConversationType {
        PRIVATE(1), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final int unreadMessageCount;
    private final Message latest;

    public Conversation(ConversationType conversationType, String targetId, int unreadMessageCount, Message latest) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.unreadMessageCount = unreadMessageCount;
        this.latest = latest;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    /** Sent time of the latest message. */
    public long getSentTime() { return latest == null ? 0 : latest.getSentTime(); }

    public int getLatestMessageId() { return latest == null ? 0 : latest.getMessageId(); }

    public MessageContent getLatestMessage() { return latest == null ? null : latest.getContent(); }

    @Override
    public String toString() {
        return "Conversation(" + conversationType + " " + targetId + ", unread=" + unreadMessageCount + ", latest=" + latest + ")";
    }
}
