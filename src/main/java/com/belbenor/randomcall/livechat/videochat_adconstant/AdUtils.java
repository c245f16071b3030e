package com.belbenor.randomcall.livechat.videochat_adconstant;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;

/**
 * Keeps one AdMob interstitial for the whole app, loaded with the unit from
 * videochat_AdsPrefs.getVideochat_AM_INTERSTITIAL. videochat_AllAdsKeyPlace shows it through
 * showAdMobAd; after every show a new one is requested.
 */
public class AdUtils {

    private static AdUtils instance;

    private InterstitialAd interstitialAd;
    private boolean isLoading;
    // Waiting caller of loadAdMobAd, served as soon as the running request ends.
    private AdDismissedListener pendingListener;

    private AdUtils() {
    }

    public static synchronized AdUtils getInstance() {
        if (instance == null) {
            instance = new AdUtils();
        }
        return instance;
    }

    /**
     * Requests an interstitial unless one is loaded or on its way. With a null listener the ad is
     * only kept for a later showAdMobAd. With a listener the ad is shown as soon as it is there and
     * the listener runs after it closes; if no ad can be loaded the listener runs at once.
     */
    public void loadAdMobAd(final Activity activity, AdDismissedListener listener) {
        if (interstitialAd != null) {
            if (listener != null) {
                showAdMobAd(activity, listener);
            }
            return;
        }
        if (listener != null) {
            pendingListener = listener;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(activity, new videochat_AdsPrefs(activity).getVideochat_AM_INTERSTITIAL(),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        isLoading = false;
                        interstitialAd = ad;
                        AdDismissedListener waiting = pendingListener;
                        pendingListener = null;
                        if (waiting != null) {
                            showAdMobAd(activity, waiting);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isLoading = false;
                        interstitialAd = null;
                        AdDismissedListener waiting = pendingListener;
                        pendingListener = null;
                        if (waiting != null) {
                            waiting.onAdDismissed();
                        }
                    }
                });
    }

    /**
     * Shows the kept interstitial over the activity. The listener runs once the ad has closed or
     * could not be shown, or at once when no ad is loaded. Either way the next ad is requested, so
     * a later call has one ready.
     */
    public void showAdMobAd(final Activity activity, final AdDismissedListener listener) {
        final InterstitialAd ad = interstitialAd;
        if (ad == null || activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdDismissed();
            }
            if (activity != null) {
                loadAdMobAd(activity, null);
            }
            return;
        }
        // An interstitial is shown only once, so it is dropped before it goes on screen.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdDismissed();
                }
                loadAdMobAd(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (listener != null) {
                    listener.onAdDismissed();
                }
                loadAdMobAd(activity, null);
            }
        });
        ad.show(activity);
    }
}
