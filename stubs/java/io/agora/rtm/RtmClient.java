// Stand-in for Agora RTM (io.agora.rtm, not served): the signalling client. One in-process
// signalling server (AgoraStandIn) plays the other users; login takes any non-empty token.
package io.agora.rtm;

import android.content.Context;

/**
 * Login accepts any non-empty token not refused through AgoraStandIn, and renewToken accepts any
 * token, whereas Agora checks tokens on its server; every result comes synchronously.
 */
public class RtmClient {
    final String appId;
    final RtmClientListener listener;
    final RtmCallManager callManager = new RtmCallManager(this);
    String userId;
    String token;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        RtmClient client = new RtmClient(appId, listener);
        AgoraStandIn.client = client;
        return client;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (token == null || token.isEmpty() || AgoraStandIn.refusedTokens.contains(token)) {
            listener.onConnectionStateChanged(5, 8);
            if (callback != null) callback.onFailure(new ErrorInfo(3, "invalid token"));
            return;
        }
        this.token = token;
        this.userId = userId;
        listener.onConnectionStateChanged(3, 2);
        if (callback != null) callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        userId = null;
        listener.onConnectionStateChanged(1, 5);
        if (callback != null) callback.onSuccess(null);
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        this.token = token;
        if (callback != null) callback.onSuccess(null);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
