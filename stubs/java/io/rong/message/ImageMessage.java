// Stand-in for RongCloud IM (io.rong.message, not served): the built-in picture message. Sending it
// through RongIMClient.sendImageMessage "uploads" the local file: the stand-in has no file server,
// so the remote URI becomes the local URI. Encoded as JSON {"thumb", "local", "remote", "full",
// "extra", "user"}.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RongCloud tags this RC:ImgMsg; this stub's tag differs.
 */
@MessageTag("standin:image")
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean isFull;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = fromBytes(data);
        thumUri = uri(optString(json, "thumb"));
        localUri = uri(optString(json, "local"));
        remoteUri = uri(optString(json, "remote"));
        isFull = json.optBoolean("full");
        readCommon(json);
    }

    private static Uri uri(String s) {
        return s == null ? null : Uri.parse(s);
    }

    public Uri getThumUri() { return thumUri; }

    public void setThumUri(Uri thumUri) { this.thumUri = thumUri; }

    public Uri getLocalUri() { return localUri; }

    public void setLocalUri(Uri localUri) { this.localUri = localUri; }

    public Uri getRemoteUri() { return remoteUri; }

    public void setRemoteUri(Uri remoteUri) { this.remoteUri = remoteUri; }

    public boolean isFull() { return isFull; }

    public void setIsFull(boolean isFull) { this.isFull = isFull; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (thumUri != null) json.put("thumb", thumUri.toString());
            if (localUri != null) json.put("local", localUri.toString());
            if (remoteUri != null) json.put("remote", remoteUri.toString());
            json.put("full", isFull);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        writeCommon(json);
        return toBytes(json);
    }

    @Override
    public String toString() {
        return "ImageMessage(remote=" + remoteUri + ", local=" + localUri + ")";
    }
}
