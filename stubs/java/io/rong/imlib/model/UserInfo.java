// Stand-in for RongCloud IM (io.rong.imlib.model, not served): the user a message content carries
// (id, name, portrait), written by the sender and read by the receiver.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() { return userId; }

    public String getName() { return name; }

    public Uri getPortraitUri() { return portraitUri; }

    @Override
    public String toString() {
        return "UserInfo(" + userId + ", " + name + ", " + portraitUri + ")";
    }
}
