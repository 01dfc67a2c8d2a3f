// Stand-in for Agora RTM (io.agora.rtm, not served): an invitation from another user; the state
// says what the app answered (for a test).
package io.agora.rtm;

public class RemoteInvitation {
    public enum State { RECEIVED, ACCEPTED, REFUSED, CANCELED }

    private final String callerId;
    private final String channelId;
    private final String content;
    private String response = "";
    State state = State.RECEIVED;

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public State getState() {
        return state;
    }
}
