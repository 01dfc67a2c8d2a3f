// Stand-in for RongCloud IM (io.rong.message, not served): the built-in voice message, the URI of an
// audio file and its length in seconds. Encoded as JSON {"uri", "duration", "extra", "user"}.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RongCloud tags this RC:VcMsg; this stub's tag differs.
 */
@MessageTag("standin:voice")
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    protected VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = fromBytes(data);
        String s = optString(json, "uri");
        uri = s == null ? null : Uri.parse(s);
        duration = json.optInt("duration");
        readCommon(json);
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public Uri getUri() { return uri; }

    public int getDuration() { return duration; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (uri != null) json.put("uri", uri.toString());
            json.put("duration", duration);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        writeCommon(json);
        return toBytes(json);
    }

    @Override
    public String toString() {
        return "VoiceMessage(" + uri + ", " + duration + "s)";
    }
}
