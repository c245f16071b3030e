/*
 * Fills host containers with ads. The network is chosen from strings read through
 * videochat_AdsPrefs, and when one network reports a load failure the code falls through to the
 * next. BannerAds drives a banner slot. ShowNativeAlternetAdd and ShowNativeAlternetAdd2 drive a
 * native slot: each call goes either to a fixed-order counter chain or to a priority chain, chosen
 * by one stored string. The 2 variants use the small native template instead of the large one.
 * Every stage after the first request is started from the previous stage's failure callback, and
 * each swaps the container's children itself. The native chains share a static rotation index into
 * videochat_AllAdsKeyPlace.strFBNative, which advances only after a Facebook native ad loads.
 */
package com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_CustomAds.videochat_BannerAds;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_CustomAds.videochat_NativeAds;

/**
 * Holds no instance fields. Each public method builds its own videochat_AdsPrefs from the given
 * context and touches only the static fields of videochat_AllAdsKeyPlace, so one instance can be
 * reused or a new one created per call without changing behaviour.
 */
public class videochat_GeneralAds {

    /**
     * Reads getVideochat_BannerAdsType once per comparison, ignoring case, so "fb", "Fb" and "FB"
     * all select the Facebook branch. The method returns as soon as the first request is sent.
     * Later stages, view swaps and the final empty state all happen in SDK callbacks that run
     * after it returns. A type that matches no branch simply clears the container.
     */
    public void BannerAds(Activity context, final ViewGroup BannerContainer) {
        videochat_AdsPrefs videochat_adsPrefs = new videochat_AdsPrefs(context);
        if (videochat_adsPrefs.getVideochat_BannerAdsType().equalsIgnoreCase("FB")) {
            try {
                // The container is shown before the request so that the Facebook banner is visible
                // the moment onAdLoaded adds it. The banner uses a fixed 50dp height and the
                // placement id from getVideochat_BG_BANNER_ON_HOME.
                BannerContainer.setVisibility(View.VISIBLE);
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, videochat_adsPrefs.getVideochat_BG_BANNER_ON_HOME(), AdSize.BANNER_HEIGHT_50);
                com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On a Facebook failure the slot is emptied and hidden first, so no stale
                        // content stays on screen while the Google Mobile Ads fallback requests
                        // its banner.
                        BannerContainer.removeAllViews();
                        BannerContainer.setVisibility(View.GONE);
                        try {
                            BannerContainer.removeAllViews();
                            // Second stage is a LARGE_BANNER (320x100) Google Mobile Ads view
                            // using the unit id from getVideochat_AM_BANNER_ON_HOME. The view is
                            // added to the container only in onAdLoaded, so a failed request never
                            // leaves an empty ad view in the layout.
                            final com.google.android.gms.ads.AdView admobview = new com.google.android.gms.ads.AdView(context);
                            admobview.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
                            admobview.setAdUnitId(new videochat_AdsPrefs(context).getVideochat_AM_BANNER_ON_HOME());
                            AdRequest adRequest = new AdRequest.Builder().build();
                            admobview.loadAd(adRequest);
                            admobview.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        // Clearing before adding keeps the container at exactly
                                        // one ad view, even if an earlier stage or the caller left
                                        // children in it.
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(admobview);
                                    } catch (Exception e4){
                                        e4.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    try {

                                        BannerContainer.removeAllViews();
                                        // Third stage has the same size but takes its unit id from
                                        // getVideochat_ADX1_AM_BANNER_ON_HOME. It is built only
                                        // after the second stage fails, so at most one request of
                                        // this chain is in flight at a time.
                                        final com.google.android.gms.ads.AdView admobview_ADX1 = new com.google.android.gms.ads.AdView(context);
                                        admobview_ADX1.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
                                        admobview_ADX1.setAdUnitId(new videochat_AdsPrefs(context).getVideochat_ADX1_AM_BANNER_ON_HOME());
                                        AdRequest adRequest_admobview_ADX1 = new AdRequest.Builder().build();
                                        admobview_ADX1.loadAd(adRequest_admobview_ADX1);
                                        admobview_ADX1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                            @Override
                                            public void onAdLoaded() {
                                                super.onAdLoaded();
                                                try {
                                                    BannerContainer.removeAllViews();
                                                    BannerContainer.addView(admobview_ADX1);
                                                } catch (Exception e4){
                                                    e4.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                super.onAdFailedToLoad(loadAdError);
                                                try {
                                                    // End of the Facebook-first banner chain. With all
                                                    // three requests failed, the container stays empty
                                                    // and nothing is retried.
                                                    BannerContainer.removeAllViews();
                                                } catch (Exception e4){
                                                    e4.printStackTrace();
                                                }
                                            }
                                        });
                                    } catch (Exception e5){
                                        e5.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e2){
                            // An exception while building the fallback view is only printed. The
                            // container stays empty and hidden, as set at the start of onError.
                            e2.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        try {
                            // Applies 3 pixels of padding on each side around the Facebook banner;
                            // setPadding takes raw pixels, not dp. The banner then replaces
                            // anything already in the container.
                            BannerContainer.setPadding(3, 3, 3, 3);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adView);
                        } catch (Exception e3){
                            e3.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };

                // Sends the request with the listener attached through the load config. Everything
                // above only builds objects, so no callback can fire before this call.
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
            } catch (Exception e) {
                // Covers the AdView constructor and the load call. A failure here is printed, and
                // the container is left visible with whatever it already held.
                e.printStackTrace();
            }
        } else if (videochat_adsPrefs.getVideochat_BannerAdsType().equalsIgnoreCase("AM")) {
            try {
                BannerContainer.setVisibility(View.VISIBLE);
                final com.google.android.gms.ads.AdView admobview = new com.google.android.gms.ads.AdView(context);
                admobview.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
                admobview.setAdUnitId(new videochat_AdsPrefs(context).getVideochat_AM_BANNER_ON_HOME());
                AdRequest adRequest = new AdRequest.Builder().build();
                // The request is sent before the listener is attached. The result is delivered
                // later through whichever listener is set on the view at that time.
                admobview.loadAd(adRequest);
                admobview.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        try {
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(admobview);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        try {

                            // Empties the slot before the ADX1 request, so the container shows
                            // nothing while the third stage loads.
                            BannerContainer.removeAllViews();
                            final com.google.android.gms.ads.AdView admobview_ADX1 = new com.google.android.gms.ads.AdView(context);
                            admobview_ADX1.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
                            admobview_ADX1.setAdUnitId(new videochat_AdsPrefs(context).getVideochat_ADX1_AM_BANNER_ON_HOME());
                            AdRequest adRequest_admobview_ADX1 = new AdRequest.Builder().build();
                            admobview_ADX1.loadAd(adRequest_admobview_ADX1);
                            admobview_ADX1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(admobview_ADX1);
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    try {
                                        // Both requests failed, so the container is left empty. It
                                        // stays visible because this branch never hides it.
                                        BannerContainer.removeAllViews();
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (videochat_adsPrefs.getVideochat_BannerAdsType().equalsIgnoreCase("CUSTOM")) {
            // Shows the app's own banner layout, built by videochat_BannerAds.BannerAdsDesign, at
            // once, with no network request and no fallback. Visibility is not changed, so the
            // container keeps whatever state the caller gave it.
            try {
                BannerContainer.removeAllViews();
                BannerContainer.addView(new videochat_BannerAds().BannerAdsDesign(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (videochat_adsPrefs.getVideochat_BannerAdsType().equalsIgnoreCase("ironsource")) {
            // Calls IronSource.init with the key from getironsourcekey on every call of this
            // branch, right before a banner is created. This branch has no try block, so an
            // exception from these SDK calls reaches the caller of BannerAds.
            IronSource.init(context, new videochat_AdsPrefs(context).getironsourcekey());

            // createBanner can return null. The check below then skips both adding and loading,
            // and the container is left untouched.
            IronSourceBannerLayout mIronSourceBannerLayout = IronSource.createBanner(context, ISBannerSize.BANNER);

            // All banner callbacks are empty, so a load failure leaves the banner layout in place.
            // The banner is added and loaded only when createBanner returned a layout.
            if (mIronSourceBannerLayout != null) {
                // Inserted as child 0, sized MATCH_PARENT in both directions. The container is not
                // cleared in this branch, so any children already present stay behind the new
                // banner layout.
                BannerContainer.addView(mIronSourceBannerLayout, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                    @Override
                    public void onBannerAdLoaded() {
                    }

                    @Override
                    public void onBannerAdLoadFailed(IronSourceError error) {
                    }

                    @Override
                    public void onBannerAdClicked() {
                    }

                    @Override
                    public void onBannerAdScreenPresented() {
                    }

                    @Override
                    public void onBannerAdScreenDismissed() {
                    }

                    @Override
                    public void onBannerAdLeftApplication() {
                    }
                });
                // Load starts only after the layout is attached and the listener is set, so the
                // banner fills the attached layout when it arrives.
                IronSource.loadBanner(mIronSourceBannerLayout);
            }

        }
        else {
            try {
                // Any other banner type clears the container and leaves its visibility as it was.
                BannerContainer.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes by the runtime class of the context. When getvideochat_NativeAlternetAds contains
     * that class's simple name, the fixed-order counter chain runs. Otherwise the same string is
     * read as a network choice by PriorityNativeAlterNateAdd. Both targets use the large native
     * template.
     */
    public void ShowNativeAlternetAdd(Context context, ViewGroup BannerContainer, FrameLayout flnative) {
        videochat_AdsPrefs videochat_adsPrefs = new videochat_AdsPrefs(context);
        // getSimpleName returns the bare class name, such as MainActivity for an instance of that
        // class. The test below is a case-sensitive substring match. A stored value of
        // HomeActivityNew would therefore also send an activity named HomeActivity down the
        // counter chain.
        String activityName = context.getClass().getSimpleName();
        if (videochat_adsPrefs.getvideochat_NativeAlternetAds().contains(activityName)) {
            CounterNativeAlterNateAdd(context, BannerContainer, flnative);
        } else {
            PriorityNativeAlterNateAdd(context, BannerContainer, flnative);
        }
    }

    /**
     * Runs a fixed chain no matter which network the stored string names. The order is: large
     * Google Mobile Ads native from getVideochat_AM_NATIVE_BIG_HOME, then the ADX1 native id, then
     * a Facebook native from the rotating strFBNative array, then the custom design from
     * videochat_NativeAds. Each later stage starts only from the failure callback of the one
     * before it.
     */
    public void CounterNativeAlterNateAdd(Context context, ViewGroup BannerContainer, FrameLayout flnative) {
        videochat_AdsPrefs AdsPrefs = new videochat_AdsPrefs(context);
        try {
            // Resets the shared static AlterNateNative to 0 before any request. It is set to 0
            // again when the first request fails.
            videochat_AllAdsKeyPlace.AlterNateNative = 0;
            // flnative is shown up front. In this chain only the final Facebook error callback
            // hides it again.
            flnative.setVisibility(View.VISIBLE);
            // Inflated with attachToRoot false, so the root view is returned unattached but gets
            // layout params generated by BannerContainer. It is then installed as the container's
            // only child.
            View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
            final videochat_TemplateView template = nativeAdContainer.findViewById(R.id.my_template_large);
            final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
            // Both templates start hidden, so the slot shows an empty layout until a native ad is
            // bound. This method only ever reveals the large template.
            template1.setVisibility(View.GONE);
            template.setVisibility(View.GONE);
            BannerContainer.removeAllViews();
            BannerContainer.addView(nativeAdContainer);
            // The listener below handles only failure. A successful load is handled entirely by
            // the forNativeAd lambda, which reveals the large template and binds the ad to it.
            AdLoader adLoader = new AdLoader.Builder(context, AdsPrefs.getVideochat_AM_NATIVE_BIG_HOME())
                    .forNativeAd(nativeAd -> {
                        // An empty Builder gives default styles, so the template keeps the look
                        // its layout defines. The styles are applied before the ad is bound.
                        videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                        template.setVisibility(View.VISIBLE);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);

                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            try {
                                // The first-stage failure handler builds a fresh template layout
                                // and swaps it in. The ADX1 ad therefore binds to new, hidden
                                // template views, not to the ones left from the failed request.
                                videochat_AllAdsKeyPlace.AlterNateNative = 0;
                                flnative.setVisibility(View.VISIBLE);
                                try {
                                    BannerContainer.removeAllViews();
                                    View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                                    final videochat_TemplateView template = nativeAdContainer.findViewById(R.id.my_template_large);
                                    final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                                    template1.setVisibility(View.GONE);
                                    template.setVisibility(View.GONE);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(nativeAdContainer);
                                    // Second stage. The large-template flow is the same, but the
                                    // unit id comes from getVideochat_ADX1_AM_NATIVE_BIG_HOME.
                                    AdLoader adLoader = new AdLoader.Builder(context, AdsPrefs.getVideochat_ADX1_AM_NATIVE_BIG_HOME())
                                            .forNativeAd(nativeAd -> {
                                                videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                                                template.setVisibility(View.VISIBLE);
                                                template.setStyles(styles);
                                                template.setNativeAd(nativeAd);

                                            })
                                            .withAdListener(new com.google.android.gms.ads.AdListener() {
                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    // Hides the ADX1 template before trying Facebook.
                                                    // Until the Facebook ad or the custom design
                                                    // replaces it, the container holds only the empty
                                                    // template layout.
                                                    template.setVisibility(View.GONE);
                                                    try {
                                                        // Wraps the shared rotation index. With a
                                                        // three-entry strFBNative, an index of 3 is reset to
                                                        // 0 and an index of 2 is used as it is. With an
                                                        // empty array the reset still gives 0, the array
                                                        // lookup below throws, and the catch at the end of
                                                        // this handler prints the error.
                                                        if (videochat_AllAdsKeyPlace.fbnativearraycount > videochat_AllAdsKeyPlace.strFBNative.length - 1) {
                                                            videochat_AllAdsKeyPlace.fbnativearraycount = 0;
                                                        }
                                                        // The placement id is the array entry at the current
                                                        // index. The index is not advanced here, only in
                                                        // onAdLoaded, so a failed request leaves the next
                                                        // call on the same placement.
                                                        final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(context, videochat_AllAdsKeyPlace.strFBNative[videochat_AllAdsKeyPlace.fbnativearraycount]);
                                                        com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
                                                            @Override
                                                            public void onMediaDownloaded(Ad ad) {
                                                                // Native ad finished downloading all assets
                                                            }

                                                            @Override
                                                            public void onError(Ad ad, AdError adError) {
                                                                // This is the last stage of the chain. flnative is
                                                                // hidden and the container's content is replaced by
                                                                // the custom design, the view returned by
                                                                // NativeAdsDesigns.
                                                                flnative.setVisibility(View.GONE);
                                                                // Native ad failed to load
                                                                BannerContainer.removeAllViews();
                                                                videochat_NativeAds nativeAdDesign = new videochat_NativeAds();
                                                                View adView = nativeAdDesign.NativeAdsDesigns(context);
                                                                BannerContainer.addView(adView);
                                                            }

                                                            @Override
                                                            public void onAdLoaded(Ad ad) {
                                                                // Advancing only on success moves the next native
                                                                // request to the next placement. With three entries
                                                                // and index 2, a load here sets the index to 3, and
                                                                // the next request wraps it back to 0.
                                                                videochat_AllAdsKeyPlace.fbnativearraycount++;
                                                                try {
                                                                    // Native ad is loaded and ready to be displayed
                                                                    View renderedView = NativeAdView.render(context, fbNativeAd, NativeAdView.Type.HEIGHT_300);
                                                                    // Rendering happens before the container is cleared.
                                                                    // If render throws, the previous content stays in
                                                                    // place and the exception is printed.
                                                                    BannerContainer.removeAllViews();
                                                                    // Padding of 3 pixels per side is set on the
                                                                    // container, not on the rendered view, and nothing
                                                                    // in this class resets it.
                                                                    BannerContainer.setPadding(3, 3, 3, 3);
                                                                    BannerContainer.addView(renderedView);
                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onAdClicked(Ad ad) {
                                                                // Native ad clicked
                                                            }

                                                            @Override
                                                            public void onLoggingImpression(Ad ad) {
                                                                // Native ad impression
                                                            }
                                                        };

                                                        // Request an ad
                                                        fbNativeAd.loadAd(
                                                                fbNativeAd.buildLoadAdConfig()
                                                                        .withAdListener(adListener)
                                                                        .build());

                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }

                                                }

                                            }).build();
                                    // Sends the ADX1 request. Its failure listener above carries
                                    // the chain on to the Facebook stage.
                                    adLoader.loadAd(new AdRequest.Builder().build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).build();
            // Sends the first request. Every later step of this method runs from SDK callbacks
            // after the method has returned.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads getvideochat_NativeAlternetAds as the first network to try, ignoring case. FB tries
     * Facebook, then the big-native id, then ADX1, then the custom design. AM tries the big-native
     * id, then ADX1, then Facebook, then the custom design. AM MEDIUM RECTANGLE loads banner-sized
     * ads into this slot. CUSTOM and ST act at once without any request.
     */
    public void PriorityNativeAlterNateAdd(Context context, ViewGroup BannerContainer, FrameLayout flnative) {
        videochat_AdsPrefs videochat_adsPrefs = new videochat_AdsPrefs(context);
        if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("FB")) {
            try {
                // flnative is shown before the Facebook request. onError hides it again before
                // starting the Google Mobile Ads fallback.
                flnative.setVisibility(View.VISIBLE);
                // Same wrap of the shared rotation index as in the counter chain. For example, an
                // index of 4 with four placements resets to 0 here.
                if (videochat_AllAdsKeyPlace.fbnativearraycount > videochat_AllAdsKeyPlace.strFBNative.length - 1) {
                    videochat_AllAdsKeyPlace.fbnativearraycount = 0;
                }
                final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(context, videochat_AllAdsKeyPlace.strFBNative[videochat_AllAdsKeyPlace.fbnativearraycount]);

                com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The Facebook failure hides flnative before the first Google Mobile Ads
                        // native is requested into BannerContainer.
                        flnative.setVisibility(View.GONE);
                        // Native ad failed to load
                        try {
                            BannerContainer.removeAllViews();
                            // The fallback inflates the template layout, hides both templates and
                            // makes the layout the container's only child. The request then uses
                            // the big-native id.
                            View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                            final videochat_TemplateView template = nativeAdContainer.findViewById(R.id.my_template_large);
                            final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                            template1.setVisibility(View.GONE);
                            template.setVisibility(View.GONE);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(nativeAdContainer);
                            AdLoader adLoader = new AdLoader.Builder(context, videochat_adsPrefs.getVideochat_AM_NATIVE_BIG_HOME())
                                    .forNativeAd(nativeAd -> {
                                        videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                                        template.setVisibility(View.VISIBLE);
                                        template.setStyles(styles);
                                        template.setNativeAd(nativeAd);

                                    })
                                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            // The second fallback inflates again with fresh views,
                                            // so the ADX1 ad never binds to the template left from
                                            // the failed request.
                                            try {
                                                BannerContainer.removeAllViews();
                                                View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                                                final videochat_TemplateView template = nativeAdContainer.findViewById(R.id.my_template_large);
                                                final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                                                template1.setVisibility(View.GONE);
                                                template.setVisibility(View.GONE);
                                                BannerContainer.removeAllViews();
                                                BannerContainer.addView(nativeAdContainer);
                                                AdLoader adLoader = new AdLoader.Builder(context, videochat_adsPrefs.getVideochat_ADX1_AM_NATIVE_BIG_HOME())
                                                        .forNativeAd(nativeAd -> {
                                                            videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                                                            template.setVisibility(View.VISIBLE);
                                                            template.setStyles(styles);
                                                            template.setNativeAd(nativeAd);

                                                        })
                                                        .withAdListener(new com.google.android.gms.ads.AdListener() {
                                                            @Override
                                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                                // Last stage of the FB-first chain. The template is
                                                                // hidden, then the custom design from
                                                                // videochat_NativeAds takes its place.
                                                                template.setVisibility(View.GONE);
                                                                try {

                                                                    // Cleared right before adding, so the custom view
                                                                    // ends up as the container's single child.
                                                                    BannerContainer.removeAllViews();
                                                                    videochat_NativeAds nativeAdDesign = new videochat_NativeAds();
                                                                    View adView = nativeAdDesign.NativeAdsDesigns(context);
                                                                    BannerContainer.addView(adView);

                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }

                                                            }

                                                        }).build();
                                                // Sends the ADX1 request. Only its failure leads on
                                                // to the custom design.
                                                adLoader.loadAd(new AdRequest.Builder().build());
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }
                                        }
                                    }).build();
                            adLoader.loadAd(new AdRequest.Builder().build());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Advances the rotation only on success, so the next Facebook request
                        // starts from the next placement in strFBNative.
                        videochat_AllAdsKeyPlace.fbnativearraycount++;
                        try {
                            // Native ad is loaded and ready to be displayed
                            View renderedView = NativeAdView.render(context, fbNativeAd, NativeAdView.Type.HEIGHT_300);
                            BannerContainer.removeAllViews();
                            BannerContainer.setPadding(3, 3, 3, 3);
                            // The rendered Facebook view replaces the empty template layout or
                            // anything else the container held.
                            BannerContainer.addView(renderedView);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                };

                // Request an ad
                fbNativeAd.loadAd(
                        fbNativeAd.buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("AM")) {
            // AM-first order on the large template. The sequence is big-native id, then ADX1, then
            // Facebook, then the custom design. flnative is hidden only if the Facebook stage
            // fails as well.
            try {
                flnative.setVisibility(View.VISIBLE);
                View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                final videochat_TemplateView template = nativeAdContainer.findViewById(R.id.my_template_large);
                final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                template1.setVisibility(View.GONE);
                template.setVisibility(View.GONE);
                BannerContainer.removeAllViews();
                BannerContainer.addView(nativeAdContainer);
                AdLoader adLoader = new AdLoader.Builder(context, videochat_adsPrefs.getVideochat_AM_NATIVE_BIG_HOME())
                        .forNativeAd(nativeAd -> {
                            videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                            template.setVisibility(View.VISIBLE);
                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);

                        })
                        .withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                try {
                                    // Shows flnative again on the first failure. It was already
                                    // made visible at the start of this branch.
                                    flnative.setVisibility(View.VISIBLE);
                                    try {
                                        BannerContainer.removeAllViews();
                                        View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                                        final videochat_TemplateView template = nativeAdContainer.findViewById(R.id.my_template_large);
                                        final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                                        template1.setVisibility(View.GONE);
                                        template.setVisibility(View.GONE);
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(nativeAdContainer);
                                        // Second stage, with the ADX1 native id and a freshly
                                        // inflated template layout.
                                        AdLoader adLoader = new AdLoader.Builder(context, videochat_adsPrefs.getVideochat_ADX1_AM_NATIVE_BIG_HOME())
                                                .forNativeAd(nativeAd -> {
                                                    videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                                                    template.setVisibility(View.VISIBLE);
                                                    template.setStyles(styles);
                                                    template.setNativeAd(nativeAd);

                                                })
                                                .withAdListener(new com.google.android.gms.ads.AdListener() {
                                                    @Override
                                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                        // Third stage. The ADX1 template is hidden, the
                                                        // rotation index is wrapped, and a Facebook native
                                                        // is requested from the current placement.
                                                        template.setVisibility(View.GONE);
                                                        if (videochat_AllAdsKeyPlace.fbnativearraycount > videochat_AllAdsKeyPlace.strFBNative.length - 1) {
                                                            videochat_AllAdsKeyPlace.fbnativearraycount = 0;
                                                        }
                                                        final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(context, videochat_AllAdsKeyPlace.strFBNative[videochat_AllAdsKeyPlace.fbnativearraycount]);

                                                        com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
                                                            @Override
                                                            public void onMediaDownloaded(Ad ad) {
                                                                // Native ad finished downloading all assets
                                                            }

                                                            @Override
                                                            public void onError(Ad ad, AdError adError) {
                                                                // Facebook also failed, so flnative is hidden and
                                                                // the custom design becomes the final content of the
                                                                // container.
                                                                flnative.setVisibility(View.GONE);
                                                                try {
                                                                    BannerContainer.removeAllViews();
                                                                    videochat_NativeAds nativeAdDesign = new videochat_NativeAds();
                                                                    View adView = nativeAdDesign.NativeAdsDesigns(context);
                                                                    BannerContainer.addView(adView);
                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }

                                                            }

                                                            @Override
                                                            public void onAdLoaded(Ad ad) {
                                                                // Advances the rotation only after a successful
                                                                // Facebook load. A failed load keeps the same
                                                                // placement for the next call.
                                                                videochat_AllAdsKeyPlace.fbnativearraycount++;
                                                                try {
                                                                    // Native ad is loaded and ready to be displayed
                                                                    View renderedView = NativeAdView.render(context, fbNativeAd, NativeAdView.Type.HEIGHT_300);
                                                                    BannerContainer.removeAllViews();
                                                                    BannerContainer.setPadding(3, 3, 3, 3);
                                                                    BannerContainer.addView(renderedView);
                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onAdClicked(Ad ad) {
                                                                // Native ad clicked
                                                            }

                                                            @Override
                                                            public void onLoggingImpression(Ad ad) {
                                                                // Native ad impression
                                                            }
                                                        };

                                                        // Request an ad
                                                        fbNativeAd.loadAd(
                                                                fbNativeAd.buildLoadAdConfig()
                                                                        .withAdListener(adListener)
                                                                        .build());
                                                    }

                                                }).build();
                                        // Sends the ADX1 request. Its failure handler continues to
                                        // Facebook.
                                        adLoader.loadAd(new AdRequest.Builder().build());
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("AM MEDIUM RECTANGLE")) {
            // Loads a 300x250 MEDIUM_RECTANGLE banner into the native slot, using the banner unit
            // id from getVideochat_AM_BANNER_ON_HOME rather than a native id. The container is not
            // cleared first, so its earlier children stay until a banner loads.
            try {
                flnative.setVisibility(View.VISIBLE);
                final com.google.android.gms.ads.AdView admobview = new com.google.android.gms.ads.AdView(context);
                admobview.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                admobview.setAdUnitId(new videochat_AdsPrefs(context).getVideochat_AM_BANNER_ON_HOME());
                AdRequest adRequest = new AdRequest.Builder().build();
                admobview.loadAd(adRequest);
                admobview.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        try {
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(admobview);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        try {
                            // On failure, a second 300x250 banner is requested with the ADX1
                            // banner id. The first view is never added to the container.
                            flnative.setVisibility(View.VISIBLE);
                            final com.google.android.gms.ads.AdView admobview_ADX1 = new com.google.android.gms.ads.AdView(context);
                            admobview_ADX1.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                            admobview_ADX1.setAdUnitId(new videochat_AdsPrefs(context).getVideochat_ADX1_AM_BANNER_ON_HOME());
                            AdRequest adRequest1 = new AdRequest.Builder().build();
                            admobview_ADX1.loadAd(adRequest1);
                            admobview_ADX1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(admobview_ADX1);
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // If the ADX1 banner also fails nothing more happens: there is
                                    // no custom design, and the container keeps its earlier
                                    // children.
                                    super.onAdFailedToLoad(loadAdError);
                                }
                            });
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("CUSTOM")) {
            try {
                // Shows the custom native design at once with no network request. flnative
                // visibility is left as it was.
                BannerContainer.removeAllViews();
                videochat_NativeAds nativeAdDesign = new videochat_NativeAds();
                View adView = nativeAdDesign.NativeAdsDesigns(context);
                BannerContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("ST")) {
            try {
                // Empties the slot and hides flnative, so no ad of any kind is shown for this
                // value.
                BannerContainer.removeAllViews();
                flnative.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Also reached when the stored string names activities but did not contain this
            // context's class name in ShowNativeAlternetAdd; unless it equals one of the values
            // above, the container is just cleared.
            BannerContainer.removeAllViews();
        }
    }

    /**
     * Uses the same routing test as ShowNativeAlternetAdd, but both targets work on the small
     * native template. The counter chain and the AM-first priority chain here try Facebook before
     * ADX1, the reverse of the first variant.
     */
    public void ShowNativeAlternetAdd2(Context context, ViewGroup BannerContainer, FrameLayout flnative) {
        videochat_AdsPrefs videochat_adsPrefs = new videochat_AdsPrefs(context);
        String activityName = context.getClass().getSimpleName();
        if (videochat_adsPrefs.getvideochat_NativeAlternetAds().contains(activityName)) {
            CounterNativeAlterNateAdd2(context, BannerContainer, flnative);
        } else {
            PriorityNativeAlterNateAdd2(context, BannerContainer, flnative);
        }
    }

    /**
     * Fixed chain on the small template. The order is: big-native id, then a Facebook native from
     * the rotating strFBNative array, then the ADX1 native id, then the custom design. Only the
     * small template is looked up, so the large template keeps whatever visibility the inflated
     * layout gives it.
     */
    public void CounterNativeAlterNateAdd2(Context context, ViewGroup BannerContainer, FrameLayout flnative) {
        videochat_AdsPrefs AdsPrefs = new videochat_AdsPrefs(context);
        try {
            // Resets the shared static AlterNateNative to 0, as the first counter chain does. It
            // is reset again on the first failure.
            videochat_AllAdsKeyPlace.AlterNateNative = 0;
            flnative.setVisibility(View.VISIBLE);
            View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
            final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
            template1.setVisibility(View.GONE);
            BannerContainer.removeAllViews();
            BannerContainer.addView(nativeAdContainer);
            // The small template is still filled from the big-native unit id.
            AdLoader adLoader = new AdLoader.Builder(context, AdsPrefs.getVideochat_AM_NATIVE_BIG_HOME())
                    .forNativeAd(nativeAd -> {
                        videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                        template1.setVisibility(View.VISIBLE);
                        template1.setStyles(styles);
                        template1.setNativeAd(nativeAd);


                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            try {
                                videochat_AllAdsKeyPlace.AlterNateNative = 0;
                                flnative.setVisibility(View.VISIBLE);
                                // Wraps the shared index before the lookup. With two placements
                                // and an index of 2, it resets to 0.
                                if (videochat_AllAdsKeyPlace.fbnativearraycount > videochat_AllAdsKeyPlace.strFBNative.length - 1) {
                                    videochat_AllAdsKeyPlace.fbnativearraycount = 0;
                                }
                                final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(context, videochat_AllAdsKeyPlace.strFBNative[videochat_AllAdsKeyPlace.fbnativearraycount]);

                                com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
                                    @Override
                                    public void onMediaDownloaded(Ad ad) {
                                        // Native ad finished downloading all assets
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // The Facebook failure hides flnative, then swaps in a
                                        // fresh template layout for the ADX1 request.
                                        flnative.setVisibility(View.GONE);
                                        try {
                                            BannerContainer.removeAllViews();
                                            View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                                            final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                                            template1.setVisibility(View.GONE);
                                            BannerContainer.removeAllViews();
                                            BannerContainer.addView(nativeAdContainer);
                                            AdLoader adLoader = new AdLoader.Builder(context, AdsPrefs.getVideochat_ADX1_AM_NATIVE_BIG_HOME())
                                                    .forNativeAd(nativeAd -> {
                                                        // Writes an error-level log line under tag xxx each
                                                        // time an ADX1 native arrives, before the ad is
                                                        // bound to the small template.
                                                        Log.e("xxx", "ADX native Loaded ");
                                                        videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                                                        template1.setVisibility(View.VISIBLE);
                                                        template1.setStyles(styles);
                                                        template1.setNativeAd(nativeAd);

                                                    })
                                                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                                                        @Override
                                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                                // Final stage of this counter chain. The small
                                                                // template is hidden and the custom design replaces
                                                                // the layout.
                                                                template1.setVisibility(View.GONE);
                                                            try {

                                                                BannerContainer.removeAllViews();
                                                                videochat_NativeAds nativeAdDesign = new videochat_NativeAds();
                                                                View adView = nativeAdDesign.NativeAdsDesigns(context);
                                                                BannerContainer.addView(adView);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        }

                                                    }).build();
                                            // Sends the ADX1 request. This is reached only after
                                            // both the big-native and Facebook stages have failed.
                                            adLoader.loadAd(new AdRequest.Builder().build());
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // Moves the rotation forward after a Facebook success, so
                                        // the next request from any chain in this class uses the
                                        // next placement.
                                        videochat_AllAdsKeyPlace.fbnativearraycount++;
                                        try {
                                            // Native ad is loaded and ready to be displayed
                                            View renderedView = NativeAdView.render(context, fbNativeAd, NativeAdView.Type.HEIGHT_300);
                                            BannerContainer.removeAllViews();
                                            BannerContainer.setPadding(3, 3, 3, 3);
                                            BannerContainer.addView(renderedView);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        // Native ad clicked
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        // Native ad impression
                                    }
                                };

                                // Request an ad
                                fbNativeAd.loadAd(
                                        fbNativeAd.buildLoadAdConfig()
                                                .withAdListener(adListener)
                                                .build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }).build();
            // Sends the first request. The Facebook and ADX1 stages follow only from failure
            // callbacks.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches PriorityNativeAlterNateAdd branch for branch, except for the native template and the
     * AM-first order. AM tries the big-native id, then Facebook, then ADX1. FB still tries
     * Facebook, then the big-native id, then ADX1. The medium-rectangle, CUSTOM and ST branches
     * and the final else behave as in the first variant; the medium-rectangle branch adds one log
     * line.
     */
    public void PriorityNativeAlterNateAdd2(Context context, ViewGroup BannerContainer, FrameLayout flnative) {
        videochat_AdsPrefs videochat_adsPrefs = new videochat_AdsPrefs(context);
        if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("FB")) {
            try {
                flnative.setVisibility(View.VISIBLE);
                // Same index wrap as elsewhere. Because the index is static, it carries over from
                // any earlier chain in this class.
                if (videochat_AllAdsKeyPlace.fbnativearraycount > videochat_AllAdsKeyPlace.strFBNative.length - 1) {
                    videochat_AllAdsKeyPlace.fbnativearraycount = 0;
                }
                final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(context, videochat_AllAdsKeyPlace.strFBNative[videochat_AllAdsKeyPlace.fbnativearraycount]);

                com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The Facebook failure hides flnative, then installs a fresh template
                        // layout whose small template is hidden until the next ad binds.
                        flnative.setVisibility(View.GONE);
                        // Native ad failed to load
                        try {
                            BannerContainer.removeAllViews();
                            View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                            final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                            template1.setVisibility(View.GONE);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(nativeAdContainer);
                            AdLoader adLoader = new AdLoader.Builder(context, videochat_adsPrefs.getVideochat_AM_NATIVE_BIG_HOME())
                                    .forNativeAd(nativeAd -> {
                                        videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                                        template1.setVisibility(View.VISIBLE);
                                        template1.setStyles(styles);
                                        template1.setNativeAd(nativeAd);

                                    })
                                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            try {
                                                BannerContainer.removeAllViews();
                                                View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                                                final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                                                template1.setVisibility(View.GONE);
                                                BannerContainer.removeAllViews();
                                                BannerContainer.addView(nativeAdContainer);
                                                // Third stage of the FB-first chain, on another
                                                // freshly inflated layout with the ADX1 native id.
                                                AdLoader adLoader = new AdLoader.Builder(context, videochat_adsPrefs.getVideochat_ADX1_AM_NATIVE_BIG_HOME())
                                                        .forNativeAd(nativeAd -> {
                                                            Log.e("xxx", "ADX native Loaded ");
                                                            videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                                                            template1.setVisibility(View.VISIBLE);
                                                            template1.setStyles(styles);
                                                            template1.setNativeAd(nativeAd);

                                                        })
                                                        .withAdListener(new com.google.android.gms.ads.AdListener() {
                                                            @Override
                                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                                    // Every network in the FB-first chain has failed, so
                                                                    // the custom design takes the slot.
                                                                    template1.setVisibility(View.GONE);
                                                                try {

                                                                    BannerContainer.removeAllViews();
                                                                    videochat_NativeAds nativeAdDesign = new videochat_NativeAds();
                                                                    View adView = nativeAdDesign.NativeAdsDesigns(context);
                                                                    BannerContainer.addView(adView);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }

                                                        }).build();
                                                adLoader.loadAd(new AdRequest.Builder().build());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                        }

                                    }).build();
                            adLoader.loadAd(new AdRequest.Builder().build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Advances the rotation after a successful Facebook load.
                        videochat_AllAdsKeyPlace.fbnativearraycount++;
                        try {
                            // Native ad is loaded and ready to be displayed
                            View renderedView = NativeAdView.render(context, fbNativeAd, NativeAdView.Type.HEIGHT_300);
                            BannerContainer.removeAllViews();
                            BannerContainer.setPadding(3, 3, 3, 3);
                            BannerContainer.addView(renderedView);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                };

                // Request an ad
                fbNativeAd.loadAd(
                        fbNativeAd.buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("AM")) {
            // AM-first order on the small template. The sequence is big-native id, then Facebook,
            // then ADX1, then the custom design.
            try {
                flnative.setVisibility(View.VISIBLE);
                View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                template1.setVisibility(View.GONE);
                BannerContainer.removeAllViews();
                BannerContainer.addView(nativeAdContainer);
                AdLoader adLoader = new AdLoader.Builder(context, videochat_adsPrefs.getVideochat_AM_NATIVE_BIG_HOME())
                        .forNativeAd(nativeAd -> {
                            videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                            template1.setVisibility(View.VISIBLE);
                            template1.setStyles(styles);
                            template1.setNativeAd(nativeAd);

                        })
                        .withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                try {
                                    // The first failure goes straight to Facebook in this variant.
                                    // ADX1 is tried only if Facebook reports an error.
                                    flnative.setVisibility(View.VISIBLE);
                                    if (videochat_AllAdsKeyPlace.fbnativearraycount > videochat_AllAdsKeyPlace.strFBNative.length - 1) {
                                        videochat_AllAdsKeyPlace.fbnativearraycount = 0;
                                    }
                                    final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(context, videochat_AllAdsKeyPlace.strFBNative[videochat_AllAdsKeyPlace.fbnativearraycount]);

                                    com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
                                        @Override
                                        public void onMediaDownloaded(Ad ad) {
                                            // Native ad finished downloading all assets
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // Facebook failed, so flnative is hidden and a fresh
                                            // template layout is installed for the ADX1 request.
                                            flnative.setVisibility(View.GONE);
                                            try {
                                                BannerContainer.removeAllViews();
                                                View nativeAdContainer = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                                                final videochat_TemplateView template1 = nativeAdContainer.findViewById(R.id.my_template_small);
                                                template1.setVisibility(View.GONE);
                                                BannerContainer.removeAllViews();
                                                BannerContainer.addView(nativeAdContainer);
                                                AdLoader adLoader = new AdLoader.Builder(context, videochat_adsPrefs.getVideochat_ADX1_AM_NATIVE_BIG_HOME())
                                                        .forNativeAd(nativeAd -> {
                                                            Log.e("xxx", "ADX native Loaded ");
                                                            videochat_NativeTemplateStyle styles = new videochat_NativeTemplateStyle.Builder().build();
                                                            template1.setVisibility(View.VISIBLE);
                                                            template1.setStyles(styles);
                                                            template1.setNativeAd(nativeAd);

                                                        })
                                                        .withAdListener(new com.google.android.gms.ads.AdListener() {
                                                            @Override
                                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                                    // Last stage. The ADX1 template is hidden and the
                                                                    // custom design replaces it.
                                                                    template1.setVisibility(View.GONE);
                                                                try {

                                                                    BannerContainer.removeAllViews();
                                                                    videochat_NativeAds nativeAdDesign = new videochat_NativeAds();
                                                                    View adView = nativeAdDesign.NativeAdsDesigns(context);
                                                                    BannerContainer.addView(adView);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }

                                                        }).build();
                                                adLoader.loadAd(new AdRequest.Builder().build());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Advances the rotation only after a successful
                                            // Facebook load, so a failed request keeps the same
                                            // placement for the next call.
                                            videochat_AllAdsKeyPlace.fbnativearraycount++;
                                            try {
                                                // Native ad is loaded and ready to be displayed
                                                View renderedView = NativeAdView.render(context, fbNativeAd, NativeAdView.Type.HEIGHT_300);
                                                BannerContainer.removeAllViews();
                                                BannerContainer.setPadding(3, 3, 3, 3);
                                                BannerContainer.addView(renderedView);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            // Native ad clicked
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            // Native ad impression
                                        }
                                    };

                                    // Request an ad
                                    fbNativeAd.loadAd(
                                            fbNativeAd.buildLoadAdConfig()
                                                    .withAdListener(adListener)
                                                    .build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("AM MEDIUM RECTANGLE")) {
            try {
                // Same 300x250 banner flow as in the first variant, using the banner unit id from
                // getVideochat_AM_BANNER_ON_HOME. The container keeps its children until a banner
                // loads.
                flnative.setVisibility(View.VISIBLE);
                final com.google.android.gms.ads.AdView admobview = new com.google.android.gms.ads.AdView(context);
                admobview.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                admobview.setAdUnitId(new videochat_AdsPrefs(context).getVideochat_AM_BANNER_ON_HOME());
                AdRequest adRequest = new AdRequest.Builder().build();
                admobview.loadAd(adRequest);
                admobview.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        try {
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(admobview);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        try {
                            // On failure, requests a second 300x250 banner with the ADX1 banner
                            // id.
                            flnative.setVisibility(View.VISIBLE);
                            final com.google.android.gms.ads.AdView admobview_ADX1 = new com.google.android.gms.ads.AdView(context);
                            admobview_ADX1.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                            admobview_ADX1.setAdUnitId(new videochat_AdsPrefs(context).getVideochat_ADX1_AM_BANNER_ON_HOME());
                            AdRequest adRequest1 = new AdRequest.Builder().build();
                            admobview_ADX1.loadAd(adRequest1);
                            admobview_ADX1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        // Error-level log under tag xxx when the ADX1 banner
                                        // loads, just before it replaces the container's children.
                                        Log.e("xxx", "ADX banner Loaded ");
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(admobview_ADX1);
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // No further fallback. The container keeps whatever it held
                                    // before this branch ran.
                                    super.onAdFailedToLoad(loadAdError);
                                }
                            });
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("CUSTOM")) {
            try {
                // Custom design shown at once, with no request and no change to flnative.
                BannerContainer.removeAllViews();
                videochat_NativeAds nativeAdDesign = new videochat_NativeAds();
                View adView = nativeAdDesign.NativeAdsDesigns(context);
                BannerContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (videochat_adsPrefs.getvideochat_NativeAlternetAds().equalsIgnoreCase("ST")) {
            try {
                // Empties the slot and hides flnative for this value.
                BannerContainer.removeAllViews();
                flnative.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Any unmatched value, including an activity list that did not contain this context's
            // name, only clears the container.
            BannerContainer.removeAllViews();
        }
    }


}
