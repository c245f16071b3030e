// Stand-in for play-services-auth's GoogleSignInAccount: the account the phone's account picker
// hands back (id, display name, photo URL).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.io.Serializable;

public final class GoogleSignInAccount implements Serializable {
    private final String id;
    private final String displayName;
    private final String photoUrl;

    public GoogleSignInAccount(String id, String displayName, String photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
