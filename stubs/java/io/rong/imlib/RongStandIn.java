// Part of the stand-in for RongCloud IM (io.rong.*, not served by any registry here): the
// in-process message store behind RongIMClient, and the ENTRY POINTS through which a test (acting
// as the other user) or the backend stand-in plays the far side:
//
//   RongStandIn.deliver(fromUserId, type, content)           an incoming message from fromUserId
//   RongStandIn.deliver(fromUserId, type, content, sentTime) the same, sent at that time
//   RongStandIn.deliver(fromUserId, type, objectName, json)  the same from encoded content
//   RongStandIn.reportConnectionStatus(status)               a connection change, e.g. a kick
//                                                            (KICKED_OFFLINE_BY_OTHER_CLIENT)
//   RongStandIn.registerToken(token, userId)                 who a token belongs to
//   RongStandIn.refuseToken(token)                           the server no longer accepts a token
//   RongStandIn.sentMessages()                               what the current user has sent
//   RongStandIn.setAIAddress(address)                        the translation server (RongCoreClient)
//   RongStandIn.reset()                                      forget everything (between tests)
//
// The store: per user (the one connected), per conversation (type + target id, the other side's
// IM id) a list of messages with ids, sent time, sent status (outgoing) or read state (incoming).
// A content crosses the "wire" (sending, deliver) as the bytes of its encode() and is rebuilt by
// the (byte[]) constructor of the type registered under its @MessageTag name, so a type the app did
// not register cannot be sent or received. connect(token) accepts any token but an empty one,
// "null", or one refused with refuseToken; the user is the one given to registerToken for it (""
// when none was). Messages delivered while nobody is connected wait for the next connect. Results,
// listeners and the receive listener run on the main thread (posted).
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every user's conversations and messages, along with tokens, registered types and
 * listeners, in static in-memory maps guarded by LOCK, and answers each RongIMClient call from
 * them. The RongCloud SDK instead keeps messages in an on-device database and exchanges them with
 * its servers. Here nothing outlives the process, and the far side exists only through the public
 * static methods of this class.
 */
public final class RongStandIn {
    private static final String TAG = "RongStandIn";
    private static final Object LOCK = new Object();
    private static final Comparator<Message> BY_TIME =
            Comparator.comparingLong(Message::getSentTime).thenComparingInt(Message::getMessageId);

    /** One conversation of a user's store. */
    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        boolean listed = true;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Message latest() {
            Message latest = null;
            for (Message m : messages) {
                if (latest == null || BY_TIME.compare(m, latest) > 0) latest = m;
            }
            return latest;
        }

        int unread() {
            int n = 0;
            for (Message m : messages) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) n++;
            }
            return n;
        }
    }

    /** A message delivered while nobody was connected. */
    private static final class Pending {
        final String from;
        final Conversation.ConversationType type;
        final String objectName;
        final byte[] data;
        final long sentTime;

        Pending(String from, Conversation.ConversationType type, String objectName, byte[] data, long sentTime) {
            this.from = from;
            this.type = type;
            this.objectName = objectName;
            this.data = data;
            this.sentTime = sentTime;
        }
    }

    private static Context context;
    // what init and setServerInfo were given (no server is used)
    private static String appKey;
    private static String naviServer;
    private static String fileServer;
    private static String aiAddress;
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static RongIMClient.OnReceiveMessageListener receiveListener;
    private static RongIMClient.ConnectionStatusListener statusListener;
    private static RongIMClient.TypingStatusListener typingListener;
    private static final Map<String, String> TOKEN_USERS = new HashMap<>();
    private static final Set<String> REFUSED_TOKENS = new HashSet<>();
    /** The user whose store is open (null: none), and whether the connection is up. */
    private static String currentUser;
    private static boolean connected;
    private static final Map<String, Map<String, Conv>> STORES = new HashMap<>();
    private static final List<Pending> PENDING = new ArrayList<>();
    private static final List<Message> SENT = new ArrayList<>();
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private static int nextMessageId = 1;

    static {
        registerBuiltIns();
    }

    private RongStandIn() {
    }

    private static void registerBuiltIns() {
        TYPES.put(objectName(TextMessage.class), TextMessage.class);
        TYPES.put(objectName(ImageMessage.class), ImageMessage.class);
        TYPES.put(objectName(VoiceMessage.class), VoiceMessage.class);
    }

    // ------------------------------------------------------------------ entry points (tests, backend)

    /**
     * Delivers content, sent by fromUserId (an IM user id such as "id-id123"), to the current user in
     * the conversation of that type with fromUserId: stored unread, then handed to the receive
     * listener. Content of an unregistered type is refused (IllegalArgumentException). Returns the
     * stored message, or null when nobody is connected (then it waits for the next connect).
     */
    public static Message deliver(String fromUserId, Conversation.ConversationType type, MessageContent content) {
        String name = objectName(content.getClass());
        return deliver(fromUserId, type, name, content.encode(), System.currentTimeMillis());
    }

    /** The same as deliver(fromUserId, type, content), sent at sentTime (ms) instead of now. */
    public static Message deliver(String fromUserId, Conversation.ConversationType type, MessageContent content, long sentTime) {
        return deliver(fromUserId, type, objectName(content.getClass()), content.encode(), sentTime);
    }

    /** The same as deliver(fromUserId, type, content), with the content as its encoded JSON. */
    public static Message deliver(String fromUserId, Conversation.ConversationType type, String objectName, String json) {
        return deliver(fromUserId, type, objectName, json.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis());
    }

    /** Reports a change of the connection, as the server would (a kick, a block, a lost network). */
    public static void reportConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        final RongIMClient.ConnectionStatusListener listener;
        synchronized (LOCK) {
            connected = status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED && currentUser != null;
            listener = statusListener;
        }
        if (listener != null) post(() -> listener.onChanged(status));
    }

    /** Tells the stand-in which IM user a token belongs to (as the app server registered it). */
    public static void registerToken(String token, String userId) {
        synchronized (LOCK) {
            TOKEN_USERS.put(token, userId);
            REFUSED_TOKENS.remove(token);
        }
    }

    /** From now on connect refuses this token (RC_CONN_TOKEN_INCORRECT), e.g. an expired one. */
    public static void refuseToken(String token) {
        synchronized (LOCK) {
            REFUSED_TOKENS.add(token);
        }
    }

    /** Copies of the messages the current users sent (as the other side receives them), oldest first. */
    public static List<Message> sentMessages() {
        synchronized (LOCK) {
            List<Message> copies = new ArrayList<>();
            for (Message m : SENT) copies.add(m.copy());
            return copies;
        }
    }

    public static boolean isConnected() {
        synchronized (LOCK) {
            return connected;
        }
    }

    /** Address of the translation server that RongCoreClient reports (null: no translation). */
    public static void setAIAddress(String address) {
        synchronized (LOCK) {
            aiAddress = address;
        }
    }

    /** Forgets users, messages, tokens, registered types and listeners. */
    public static void reset() {
        synchronized (LOCK) {
            context = null;
            appKey = null;
            naviServer = null;
            fileServer = null;
            aiAddress = null;
            TYPES.clear();
            registerBuiltIns();
            receiveListener = null;
            statusListener = null;
            typingListener = null;
            TOKEN_USERS.clear();
            REFUSED_TOKENS.clear();
            currentUser = null;
            connected = false;
            STORES.clear();
            PENDING.clear();
            SENT.clear();
            TRANSLATIONS.clear();
            nextMessageId = 1;
        }
    }

    // ------------------------------------------------------------------ RongIMClient

    static void init(Context ctx, String key) {
        synchronized (LOCK) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            appKey = key;
        }
        // as the SDK does at init: the app's IM extension module (translation) is found by name
        try {
            java.lang.reflect.Method get = Class.forName("io.rong.imlib.translation.base.TranslationExtensionModule")
                    .getMethod("getInstance");
            get.setAccessible(true);
            ((IMLibExtensionModule) get.invoke(null)).onCreate(context, key);
        } catch (ClassNotFoundException e) {
            // the app has no translation module
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setServerInfo(String navi, String file) {
        synchronized (LOCK) {
            naviServer = navi;
            fileServer = file;
        }
    }

    static void registerTypes(List<Class<? extends MessageContent>> types) {
        synchronized (LOCK) {
            for (Class<? extends MessageContent> type : types) {
                String name = objectName(type);
                if (name == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
                try {
                    type.getConstructor(byte[].class);
                } catch (NoSuchMethodException e) {
                    throw new IllegalArgumentException(type.getName() + " has no public (byte[]) constructor", e);
                }
                TYPES.put(name, type);
            }
        }
    }

    static void setReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        synchronized (LOCK) {
            receiveListener = listener;
        }
    }

    static void setStatusListener(RongIMClient.ConnectionStatusListener listener) {
        synchronized (LOCK) {
            statusListener = listener;
        }
    }

    static void setTypingListener(RongIMClient.TypingStatusListener listener) {
        synchronized (LOCK) {
            typingListener = listener;
        }
    }

    /**
     * No server checks the token: the user comes from TOKEN_USERS, so a token that was never
     * registered still connects, as an empty user id. With the RongCloud SDK, a token its server
     * did not issue fails with RC_CONN_TOKEN_INCORRECT.
     */
    static void connect(String token, RongIMClient.ConnectCallback callback) {
        final String user;
        final RongIMClient.ConnectionStatusListener listener;
        final List<Pending> waiting;
        synchronized (LOCK) {
            if (context == null) {
                post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_NOT_INITIALIZED));
                return;
            }
            if (token == null || token.isEmpty() || "null".equals(token) || REFUSED_TOKENS.contains(token)) {
                post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
                return;
            }
            String u = TOKEN_USERS.get(token);
            user = u == null ? "" : u;
            currentUser = user;
            connected = true;
            STORES.computeIfAbsent(user, k -> new LinkedHashMap<>());
            listener = statusListener;
            waiting = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        post(() -> {
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(user);
            if (listener != null) listener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
        // Held messages go to whichever user connects next, because a Pending records only its
        // sender and not a recipient. The RongCloud server keeps offline messages for each
        // recipient.
        for (Pending p : waiting) deliver(p.from, p.type, p.objectName, p.data, p.sentTime);
    }

    static void close() {
        synchronized (LOCK) {
            connected = false;
            currentUser = null;
        }
    }

    static void send(Message message, IRongCallback.ISendMessageCallback callback,
                     RongIMClient.SendImageMessageWithUploadListenerCallback imageCallback) {
        final Message stored;
        final boolean ok;
        final RongIMClient.ErrorCode error;
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            String name = message.getContent() == null ? null : objectName(message.getContent().getClass());
            if (store == null || name == null || !TYPES.containsKey(name)) {
                error = store == null ? RongIMClient.ErrorCode.DATABASE_NOT_OPEN : RongIMClient.ErrorCode.UNKNOWN_MESSAGE_TYPE;
                final Message failed = message.copy();
                failed.setSentStatus(Message.SentStatus.FAILED);
                post(() -> {
                    if (callback != null) callback.onError(failed, error);
                    if (imageCallback != null) imageCallback.onError(failed, error);
                });
                return;
            }
            if (imageCallback != null && message.getContent() instanceof ImageMessage) {
                ImageMessage image = (ImageMessage) message.getContent();
                // no file server: the "uploaded" picture is the local file
                if (image.getRemoteUri() == null) {
                    Uri local = image.getLocalUri() != null ? image.getLocalUri() : image.getThumUri();
                    image.setRemoteUri(local);
                }
            }
            Message m = message.copy();
            m.setMessageId(nextMessageId++);
            m.setMessageDirection(Message.MessageDirection.SEND);
            m.setSentTime(System.currentTimeMillis());
            ok = connected;
            m.setSentStatus(ok ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            conv(store, m.getConversationType(), m.getTargetId()).messages.add(m);
            conv(store, m.getConversationType(), m.getTargetId()).listed = true;
            message.setMessageId(m.getMessageId());
            message.setSentTime(m.getSentTime());
            if (ok) {
                Message wire = m.copy();
                wire.setContent(decode(name, m.getContent().encode()));
                SENT.add(wire);
            }
            error = ok ? null : RongIMClient.ErrorCode.NOT_CONNECTED;
            stored = m;
        }
        final Message attached = stored.copy();
        attached.setSentStatus(Message.SentStatus.SENDING);
        final Message done = stored.copy();
        post(() -> {
            if (callback != null) {
                callback.onAttached(attached);
                if (ok) callback.onSuccess(done); else callback.onError(done, error);
            }
            if (imageCallback != null) {
                imageCallback.onAttached(attached);
                if (ok) {
                    // Nothing is uploaded, so progress is reported once, at 100, right after
                    // onAttached. The SDK reports upload progress as the file is sent to its file
                    // server.
                    imageCallback.onProgress(attached, 100);
                    imageCallback.onSuccess(done);
                } else {
                    imageCallback.onError(done, error);
                }
            }
        });
    }

    static void insert(Conversation.ConversationType type, String targetId,
                       Message.SentStatus sentStatus, Message.ReceivedStatus receivedStatus,
                       MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        final Message copy;
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            if (store == null || content == null || type == null || targetId == null) {
                fail(callback, store == null ? RongIMClient.ErrorCode.DATABASE_NOT_OPEN : RongIMClient.ErrorCode.INVALID_PARAMETER);
                return;
            }
            Message m = Message.obtain(targetId, type, content);
            m.setMessageId(nextMessageId++);
            m.setSentTime(sentTime);
            if (sentStatus != null) {
                m.setMessageDirection(Message.MessageDirection.SEND);
                m.setSentStatus(sentStatus);
            } else {
                m.setMessageDirection(Message.MessageDirection.RECEIVE);
                m.setSentStatus(Message.SentStatus.SENT);
                m.setReceivedStatus(new Message.ReceivedStatus(receivedStatus == null ? 0 : receivedStatus.getFlag()));
            }
            Conv conv = conv(store, type, targetId);
            conv.messages.add(m);
            conv.listed = true;
            copy = m.copy();
        }
        if (callback != null) post(() -> callback.onSuccess(copy));
    }

    static void deleteMessages(int[] ids, RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            if (store == null) {
                fail(callback, RongIMClient.ErrorCode.DATABASE_NOT_OPEN);
                return;
            }
            Set<Integer> set = new HashSet<>();
            for (int id : ids) set.add(id);
            for (Conv conv : store.values()) conv.messages.removeIf(m -> set.contains(m.getMessageId()));
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    static void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        final boolean existed;
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            if (store == null) {
                fail(callback, RongIMClient.ErrorCode.DATABASE_NOT_OPEN);
                return;
            }
            Conv conv = store.get(key(type, targetId));
            existed = conv != null && conv.listed;
            if (conv != null) {
                conv.listed = false;
                // its unread count goes with it
                for (Message m : conv.messages) m.getReceivedStatus().setRead();
            }
        }
        if (callback != null) post(() -> callback.onSuccess(existed));
    }

    static void cleanHistory(Conversation.ConversationType type, String targetId, long recordTime, RongIMClient.OperationCallback callback) {
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            if (store == null) {
                if (callback != null) post(() -> callback.onError(RongIMClient.ErrorCode.DATABASE_NOT_OPEN));
                return;
            }
            Conv conv = store.get(key(type, targetId));
            // Only this in-memory list is trimmed. No remote history exists here, so the
            // cleanRemote flag of RongIMClient.cleanHistoryMessages never reaches this method,
            // whereas the SDK also clears the server's copy when it is set.
            if (conv != null) conv.messages.removeIf(m -> m.getSentTime() <= recordTime);
        }
        if (callback != null) post(callback::onSuccess);
    }

    static void conversations(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final List<Conversation> list = new ArrayList<>();
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            if (store == null) {
                fail(callback, RongIMClient.ErrorCode.DATABASE_NOT_OPEN);
                return;
            }
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conv conv : store.values()) {
                Message latest = conv.latest();
                if (!conv.listed || latest == null || !(wanted.isEmpty() || wanted.contains(conv.type))) continue;
                list.add(new Conversation(conv.type, conv.targetId, conv.unread(), latest.copy()));
            }
            list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        }
        post(() -> callback.onSuccess(list));
    }

    static void history(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                        RongIMClient.ResultCallback<List<Message>> callback) {
        final List<Message> page = new ArrayList<>();
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            if (store == null) {
                fail(callback, RongIMClient.ErrorCode.DATABASE_NOT_OPEN);
                return;
            }
            Conv conv = store.get(key(type, targetId));
            if (conv != null) {
                List<Message> sorted = new ArrayList<>(conv.messages);
                sorted.sort(BY_TIME);
                int end = sorted.size();
                if (oldestMessageId > 0) {
                    end = -1;
                    for (int i = 0; i < sorted.size(); i++) {
                        if (sorted.get(i).getMessageId() == oldestMessageId) end = i;
                    }
                }
                for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(sorted.get(i).copy());
            }
        }
        post(() -> callback.onSuccess(page));
    }

    static void clearUnread(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            if (store == null) {
                fail(callback, RongIMClient.ErrorCode.DATABASE_NOT_OPEN);
                return;
            }
            Conv conv = store.get(key(type, targetId));
            if (conv != null) {
                for (Message m : conv.messages) m.getReceivedStatus().setRead();
            }
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    static void unreadCount(RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int total = 0;
        synchronized (LOCK) {
            Map<String, Conv> store = openStore();
            if (store == null) {
                fail(callback, RongIMClient.ErrorCode.DATABASE_NOT_OPEN);
                return;
            }
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conv conv : store.values()) {
                if (wanted.isEmpty() || wanted.contains(conv.type)) total += conv.unread();
            }
        }
        final int count = total;
        post(() -> callback.onSuccess(count));
    }

    // ------------------------------------------------------------------ RongCoreClient (translation)

    static String aiAddress() {
        synchronized (LOCK) {
            return aiAddress;
        }
    }

    static String translation(int messageId, String language) {
        synchronized (LOCK) {
            return TRANSLATIONS.get(messageId + "|" + language);
        }
    }

    static void saveTranslation(int messageId, String text, String language) {
        synchronized (LOCK) {
            TRANSLATIONS.put(messageId + "|" + language, text);
        }
    }

    // ------------------------------------------------------------------ internals

    private static Message deliver(String from, Conversation.ConversationType type, String objectName, byte[] data, long sentTime) {
        final Message copy;
        final RongIMClient.OnReceiveMessageListener listener;
        synchronized (LOCK) {
            if (objectName == null || !TYPES.containsKey(objectName)) {
                throw new IllegalArgumentException("message type " + objectName + " is not registered");
            }
            MessageContent content = decode(objectName, data);
            Map<String, Conv> store = connected ? openStore() : null;
            if (store == null) {
                PENDING.add(new Pending(from, type, objectName, data, sentTime));
                return null;
            }
            Message m = Message.obtain(from, type, content);
            m.setMessageId(nextMessageId++);
            m.setMessageDirection(Message.MessageDirection.RECEIVE);
            m.setSentStatus(Message.SentStatus.SENT);
            m.setReceivedStatus(new Message.ReceivedStatus(0));
            m.setSentTime(sentTime);
            Conv conv = conv(store, type, from);
            conv.messages.add(m);
            conv.listed = true;
            copy = m.copy();
            listener = receiveListener;
        }
        // left is always 0 because each delivery is handed over on its own. The SDK passes the
        // number of messages still to come in a batch of received messages.
        if (listener != null) post(() -> listener.onReceived(copy.copy(), 0));
        return copy;
    }

    private static Map<String, Conv> openStore() {
        return currentUser == null ? null : STORES.computeIfAbsent(currentUser, k -> new LinkedHashMap<>());
    }

    private static Conv conv(Map<String, Conv> store, Conversation.ConversationType type, String targetId) {
        return store.computeIfAbsent(key(type, targetId), k -> new Conv(type, targetId));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static String objectName(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = TYPES.get(objectName);
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("cannot decode " + objectName, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
    }

    private static <T> void fail(RongIMClient.ResultCallback<T> callback, RongIMClient.ErrorCode code) {
        Log.w(TAG, code.getMessage());
        if (callback != null) post(() -> callback.onError(code));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
