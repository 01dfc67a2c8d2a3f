// Stand-in for Agora RTM (io.agora.rtm, not served): invitations. What the app sends is kept by
// AgoraStandIn, whose entry points answer as the other user.
package io.agora.rtm;

/**
 * Every callback runs synchronously on the caller's thread, unlike Agora, whose results arrive
 * asynchronously; sending never checks the callee, so the peer is reported to have received it at
 * once.
 */
public class RtmCallManager {
    private final RtmClient client;
    RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.userId == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(102, "not logged in"));
            if (listener != null) listener.onLocalInvitationFailure(invitation, 102);
            return;
        }
        AgoraStandIn.sent.add(invitation);
        if (callback != null) callback.onSuccess(null);
        if (listener != null) listener.onLocalInvitationReceivedByPeer(invitation);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        invitation.canceled = true;
        if (callback != null) callback.onSuccess(null);
        if (listener != null) listener.onLocalInvitationCanceled(invitation);
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        invitation.state = RemoteInvitation.State.ACCEPTED;
        if (callback != null) callback.onSuccess(null);
        if (listener != null) listener.onRemoteInvitationAccepted(invitation);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        invitation.state = RemoteInvitation.State.REFUSED;
        if (callback != null) callback.onSuccess(null);
        if (listener != null) listener.onRemoteInvitationRefused(invitation);
    }
}
