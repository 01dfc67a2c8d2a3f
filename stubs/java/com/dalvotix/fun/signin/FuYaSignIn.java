// Stand-in for Facebook and Google sign-in (the Facebook Login and Google Sign-In SDKs with their
// account pickers), not served here: it has no account, so every sign-in ends as if the user
// backed out.
package com.dalvotix.fun.signin;

import androidx.annotation.Nullable;

/**
 * What a finished sign-in hands the login screen: a Facebook access token or a Google account.
 * Both are null: the user backed out.
 */
public final class FuYaSignIn {

    /** A signed-in Google account. */
    public static final class GoogleAccount {
        public final String id;
        public final String idToken;
        public final String email;
        public final String displayName;
        public final String photoUrl;

        public GoogleAccount(String id, String idToken, String email, String displayName,
                String photoUrl) {
            this.id = id;
            this.idToken = idToken;
            this.email = email;
            this.displayName = displayName;
            this.photoUrl = photoUrl;
        }
    }

    private FuYaSignIn() {
    }

    /** The access token of a Facebook sign-in, or null. */
    @Nullable
    public static String facebookSignIn() {
        return null;
    }

    /** The account of a Google sign-in, or null. */
    @Nullable
    public static GoogleAccount googleSignIn() {
        return null;
    }
}
