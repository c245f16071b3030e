// Stand-in for play-services-auth's GoogleSignInApi: the sign-in intent is the one the phone's
// account picker answers; its result intent carries the account the user picked, or none.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    /** The action the account picker answers. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** The extra of the picker's result that holds the picked account. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** The picked account, or a failure when the result holds none (cancelled). */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        return new GoogleSignInResult(account, new Status(account != null ? CommonStatusCodes.SUCCESS : CommonStatusCodes.CANCELED));
    }

    /** Signs the client's account out; nothing is kept here to revoke. */
    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS));
    }
}
