package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.belbenor.randomcall.livechat.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Hashes of the certificate the installed app is signed with, read from the package manager. They
 * go to the servers as "app_secret" / "headerKey" and "getFacebookKey".
 */
public class AppSignatureHelper extends ContextWrapper {
    private static final String TAG = AppSignatureHelper.class.getSimpleName();

    private static final String HASH_TYPE = "SHA-256";
    /**
     * Bytes of the digest kept; 9 bytes give 11 Base64 characters.
     */
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * The app hash of each signing certificate: SHA-256 of "<package> <certificate>", cut to 11
     * Base64 characters, joined by ',' when there is more than one signer. Null when the package
     * manager reports no signature, so the caller asks again next time.
     */
    public String getAppSignatures() {
        Signature[] signatures = getSigners(this);
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        StringBuilder appCodes = new StringBuilder();
        String packageName = getPackageName();
        for (Signature signature : signatures) {
            String hash = hash(packageName, signature.toCharsString());
            if (hash != null) {
                if (appCodes.length() > 0) {
                    appCodes.append(',');
                }
                appCodes.append(hash);
            }
        }
        return appCodes.length() > 0 ? appCodes.toString() : null;
    }

    /**
     * The key hash Facebook asks for: Base64 of the SHA-1 of the first signing certificate. Null
     * when the app context or a signature is missing.
     */
    public static String getFacebookKey() {
        Context context = App.getAppContext();
        if (context == null) {
            return null;
        }
        Signature[] signatures = getSigners(context);
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA");
            messageDigest.update(signatures[0].toByteArray());
            return Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
            return null;
        }
    }

    /**
     * The current signers of the installed package (from signingInfo on API 28 and later).
     */
    @SuppressWarnings("deprecation")
    private static Signature[] getSigners(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = packageInfo.signingInfo;
                return signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
            return null;
        }
    }

    private static String hash(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
            return null;
        }
    }
}
