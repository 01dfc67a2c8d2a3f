// Stand-in for RongCloud IM (io.rong.message, not served): the built-in text message. Encoded as
// JSON {"content", "extra", "user"}.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stub tags this type standin:text, while RongCloud's own TextMessage carries the object name
 * RC:TxtMsg.
 */
@MessageTag("standin:text")
public class TextMessage extends MessageContent {
    private String content;

    protected TextMessage() {
    }

    public TextMessage(byte[] data) {
        JSONObject json = fromBytes(data);
        content = optString(json, "content");
        readCommon(json);
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        writeCommon(json);
        return toBytes(json);
    }

    @Override
    public String toString() {
        return "TextMessage(" + content + ", extra=" + getExtra() + ")";
    }
}
