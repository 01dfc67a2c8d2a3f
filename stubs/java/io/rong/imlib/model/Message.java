// Stand-in for RongCloud IM (io.rong.imlib.model, not served): one message of a conversation as the
// in-process store (io.rong.imlib.RongStandIn) keeps it: its id, conversation, direction, sent time,
// sent status (outgoing) or read state (incoming) and content. The store hands out copies.
package io.rong.imlib.model;

public class Message {
    /** State of an outgoing message. */
    public enum SentStatus { SENDING, SENT, FAILED }

    /** Which side wrote the message. */
    public enum MessageDirection { SEND, RECEIVE }

    /** State of an incoming message: bit 1 of the flag means read. */
    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() { return flag; }

        public boolean isRead() { return (flag & 1) == 1; }

        public void setRead() { flag |= 1; }
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private SentStatus sentStatus = SentStatus.SENDING;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private long sentTime;
    private String objectName;
    private MessageContent content;

    public Message() {
    }

    /** A new outgoing message to targetId (not stored until sent or inserted). */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.setContent(content);
        return message;
    }

    public int getMessageId() { return messageId; }

    public void setMessageId(int messageId) { this.messageId = messageId; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(Conversation.ConversationType conversationType) { this.conversationType = conversationType; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String targetId) { this.targetId = targetId; }



    public MessageDirection getMessageDirection() { return messageDirection; }

    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }

    public SentStatus getSentStatus() { return sentStatus; }

    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }

    public ReceivedStatus getReceivedStatus() { return receivedStatus; }

    public void setReceivedStatus(ReceivedStatus receivedStatus) { this.receivedStatus = receivedStatus; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long sentTime) { this.sentTime = sentTime; }

    /** The @MessageTag name of the content's type. */
    public String getObjectName() { return objectName; }

    public MessageContent getContent() { return content; }

    public void setContent(MessageContent content) {
        this.content = content;
        this.objectName = content == null ? null : RongIMClientTypes.objectNameOf(content.getClass());
    }

    /** A copy of this message (the content object is shared). */
    public Message copy() {
        Message copy = new Message();
        copy.messageId = messageId;
        copy.conversationType = conversationType;
        copy.targetId = targetId;
        copy.messageDirection = messageDirection;
        copy.sentStatus = sentStatus;
        copy.receivedStatus = new ReceivedStatus(receivedStatus.getFlag());
        copy.sentTime = sentTime;
        copy.objectName = objectName;
        copy.content = content;
        return copy;
    }

    @Override
    public String toString() {
        return "Message(id=" + messageId + ", " + conversationType + " " + targetId + ", " + messageDirection
                + ", sentStatus=" + sentStatus + ", read=" + receivedStatus.isRead()
                + ", sentTime=" + sentTime + ", " + objectName + ")";
    }
}
