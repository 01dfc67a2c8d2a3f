// Stand-in for RongCloud IM (io.rong.imlib.RongIMClient, not served by any registry here). The
// client the app (modulefuyamessage: FuYaLiveKit, FuYaMessageController, repositories) talks to,
// with only the members it calls. There is no IM server: every call works on the in-process message
// store of RongStandIn (same package), which also holds the entry points through which a test or the
// backend stand-in plays the other side (incoming messages, kicks). Results and listeners are
// delivered on the main thread, as posted runnables.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Result of an asynchronous call. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of an asynchronous call without a value. */
    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of connect: the local database opened, then the user id or an error. */
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    /** Progress of sendImageMessage: stored, uploaded, then sent or failed. */
    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message);

        public void onProgress(Message message, int progress) {
        }

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);
    }

    /** Errors of the stand-in's calls. */
    public enum ErrorCode {
        DATABASE_NOT_OPEN("The IM database is not open: connect first"),
        NOT_CONNECTED("Not connected to the IM server"),
        UNKNOWN_MESSAGE_TYPE("The message type is not registered"),
        INVALID_PARAMETER("Invalid parameter");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() { return message; }
    }

    /** Errors of connect. */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONNECT_TIMEOUT, RC_CONN_NOT_INITIALIZED
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    /** Receives every incoming message; left is the number of messages still to come in a batch. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, NETWORK_UNAVAILABLE, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            CONN_USER_BLOCKED, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    /** Typing state of the other side of a conversation (count of users typing). */
    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, int count);
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongStandIn.init(context, appKey);
    }

    /** Kept only: the stand-in has no navigation or file server. */
    public static void setServerInfo(String naviServer, String fileServer) {
        RongStandIn.setServerInfo(naviServer, fileServer);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        RongStandIn.registerTypes(types);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        RongStandIn.setReceiveListener(listener);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        RongStandIn.setStatusListener(listener);
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        RongStandIn.setTypingListener(listener);
    }

    public static void connect(String token, ConnectCallback callback) {
        RongStandIn.connect(token, callback);
    }

    /** Ends the connection and closes the user's database; no status is reported. */
    public void logout() {
        RongStandIn.close();
    }

    /**
     * In this stub this does the same as logout; in RongCloud, disconnect keeps push notifications
     * coming and logout stops them.
     */
    public void disconnect() {
        RongStandIn.close();
    }

    /**
     * pushContent and pushData are ignored in this stub; RongCloud uses them for the push
     * notification of an offline receiver.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongStandIn.send(message, callback, null);
    }

    /**
     * pushContent and pushData are ignored here as in sendMessage, unlike RongCloud, which uses
     * them for the push notification.
     */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageWithUploadListenerCallback callback) {
        RongStandIn.send(message, null, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        RongStandIn.insert(type, targetId, sentStatus, null, content, sentTime, callback);
    }

    /**
     * senderUserId is ignored in this stub, so the stored message carries no sender, unlike
     * RongCloud, which records it as the message's sender.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        RongStandIn.insert(type, targetId, null, receivedStatus, content, sentTime, callback);
    }

    /** Deletes the messages of these ids from every conversation; callback may be null. */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        RongStandIn.deleteMessages(messageIds, callback);
    }

    /** Takes the conversation off the list with its unread count; its messages stay until cleaned. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        RongStandIn.removeConversation(type, targetId, callback);
    }

    /** Deletes the conversation's messages sent at or before recordTime (cleanRemote: no server here). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        RongStandIn.cleanHistory(type, targetId, recordTime, callback);
    }

    /** Conversations of these types that hold messages, the latest message first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongStandIn.conversations(callback, types);
    }

    /**
     * Up to count messages sent before the message oldestMessageId (-1: from the newest), newest
     * first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        RongStandIn.history(type, targetId, oldestMessageId, count, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        RongStandIn.clearUnread(type, targetId, callback);
    }

    /** Unread incoming messages of every conversation of these types. */
    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        RongStandIn.unreadCount(callback, types);
    }

    /** Typing state goes nowhere: the other side is played by tests. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }
}
