// Stand-in for Agora RTM (io.agora.rtm, not served): a peer message (its text).
package io.agora.rtm;

public class RtmMessage {
    private final String text;

    public RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
