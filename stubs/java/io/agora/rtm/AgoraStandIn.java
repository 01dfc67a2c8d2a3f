// Part of the stand-in for Agora RTM and RTC (io.agora.*, not served by any registry here): the
// in-process signalling server and media channel, and the ENTRY POINTS through which a test plays
// the other user (a host):
//
//   AgoraStandIn.loggedInUser()                     who the app's RTM client is logged in as
//   AgoraStandIn.sentInvitations()                  the invitations the app sent (LocalInvitation)
//   AgoraStandIn.accept(invitation, response)       the callee accepts one of them
//   AgoraStandIn.refuse(invitation, response)       the callee refuses it
//   AgoraStandIn.fail(invitation, errorCode)        it could not be delivered
//   AgoraStandIn.invite(callerId, channel, content) a call to the app's user (RemoteInvitation,
//                                                   whose state tells what the app answered)
//   AgoraStandIn.cancel(remoteInvitation)           the caller gives up
//   AgoraStandIn.expireToken() / refuseToken(t)     the RTM token runs out / is no longer accepted
//   AgoraStandIn.channel(), channelKey(), channelUid()  the media channel the app joined
//   AgoraStandIn.remoteJoined(uid)                  the other user enters the channel with video
//   AgoraStandIn.remoteVideoStats(uid, fps)         one stats report of the other user's video
//   AgoraStandIn.remoteLeft(uid)                    the other user leaves the channel
//   AgoraStandIn.reset()                            forget everything (between tests)
//
// Callbacks run on the caller's thread (a test's is the main thread).
package io.agora.rtm;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AgoraStandIn {
    static RtmClient client;
    static final List<LocalInvitation> sent = new ArrayList<>();
    static final Set<String> refusedTokens = new HashSet<>();

    private AgoraStandIn() {
    }

    public static String loggedInUser() {
        return client == null ? null : client.userId;
    }

    public static String token() {
        return client == null ? null : client.token;
    }

    public static List<LocalInvitation> sentInvitations() {
        return sent;
    }

    public static void accept(LocalInvitation invitation, String response) {
        callListener().onLocalInvitationAccepted(invitation, response);
    }

    public static void refuse(LocalInvitation invitation, String response) {
        callListener().onLocalInvitationRefused(invitation, response);
    }

    public static void fail(LocalInvitation invitation, int errorCode) {
        callListener().onLocalInvitationFailure(invitation, errorCode);
    }

    public static RemoteInvitation invite(String callerId, String channelId, String content) {
        RemoteInvitation invitation = new RemoteInvitation(callerId, channelId, content);
        callListener().onRemoteInvitationReceived(invitation);
        return invitation;
    }

    public static void cancel(RemoteInvitation invitation) {
        invitation.state = RemoteInvitation.State.CANCELED;
        callListener().onRemoteInvitationCanceled(invitation);
    }

    public static void expireToken() {
        client.listener.onTokenExpired();
    }

    public static void refuseToken(String token) {
        refusedTokens.add(token);
    }

    public static String channel() {
        return RtcEngine.joined == null ? null : RtcEngine.joined.channel;
    }

    public static String channelKey() {
        return RtcEngine.joined == null ? null : RtcEngine.joined.token;
    }

    public static int channelUid() {
        return RtcEngine.joined == null ? 0 : RtcEngine.joined.uid;
    }

    public static void remoteJoined(int uid) {
        IRtcEngineEventHandler handler = RtcEngine.joined.handler;
        handler.onUserJoined(uid, 0);
        handler.onFirstRemoteVideoDecoded(uid, 640, 360, 0);
    }

    public static void remoteVideoStats(int uid, int fps) {
        IRtcEngineEventHandler.RemoteVideoStats stats = new IRtcEngineEventHandler.RemoteVideoStats();
        stats.uid = uid;
        stats.width = 640;
        stats.height = 360;
        stats.decoderOutputFrameRate = fps;
        stats.rendererOutputFrameRate = fps;
        RtcEngine.joined.handler.onRemoteVideoStats(stats);
    }

    public static void remoteLeft(int uid) {
        RtcEngine.joined.handler.onUserOffline(uid, 0);
    }

    public static void reset() {
        if (client != null) client.userId = null;
        sent.clear();
        refusedTokens.clear();
        RtcEngine.destroy();
    }

    private static RtmCallEventListener callListener() {
        if (client == null || client.callManager.listener == null) {
            throw new IllegalStateException("the app has no RTM client listening");
        }
        return client.callManager.listener;
    }
}
