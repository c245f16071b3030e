package com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom;

import android.app.Activity;
import android.content.Intent;

import com.belbenor.randomcall.livechat.videochat_adconstant.AdUtils;

/**
 * Counters and flags shared by all screens, and the interstitial steps they take. The screens
 * decide themselves when a tap or back press is the Nth one (from the counters in
 * videochat_AdsPrefs); these helpers then show the AdMob interstitial kept by AdUtils, if one is
 * loaded, and carry out the navigation after it closes, or at once when there is none.
 */
public class videochat_AllAdsKeyPlace {

    // Taps on screen buttons, counted across all screens.
    public static int VideoCallScreelClick = 0;
    // Back presses, counted across all screens.
    public static int backpressadCount = 0;

    // Audience Network native placements (from getVideochat_FB_NATIVE, set by videochat_RootClass)
    // and the index of the next one to use.
    public static String[] strFBNative = new String[0];
    public static int fbnativearraycount = 0;
    public static int AlterNateNative = 0;

    // Set when a call screen was started from one of the recall screens; the screen that started
    // that recall screen opens it again on its next resume.
    public static boolean isfromrecall = false;
    public static boolean isfromrecall2 = false;
    public static boolean isfromrecall3 = false;
    public static boolean isfromrecall4 = false;

    /**
     * Requests the interstitial so the first Nth tap finds one ready.
     */
    public static void LoadInterstitialAds(Activity activity) {
        AdUtils.getInstance().loadAdMobAd(activity, null);
    }

    /**
     * Shows the interstitial over a screen that has just opened. The screen stays as it is.
     */
    public static void ShowInterstitialAdsOnCreate(Activity activity) {
        AdUtils.getInstance().showAdMobAd(activity, null);
    }

    /**
     * Back press through the interstitial: afterwards the screen finishes when isFinish is "true".
     */
    public static void ShowInterstitialAdsOnbackpress(final Activity activity, final String isFinish) {
        AdUtils.getInstance().showAdMobAd(activity, () -> {
            if (isFinish.equalsIgnoreCase("true")) {
                activity.finish();
            }
        });
    }

    /**
     * Tap through the interstitial: afterwards the screen opens cls, and finishes itself when
     * isFinish is "true".
     */
    public static void ShowInterstitialAdsOnclick(final Activity activity, final Class<?> cls, final String isFinish) {
        AdUtils.getInstance().showAdMobAd(activity, () -> {
            activity.startActivity(new Intent(activity, cls));
            if (isFinish.equalsIgnoreCase("true")) {
                activity.finish();
            }
        });
    }
}
