/*
 * Shows the tips page under transparent system bars, fills two native ad slots, and sends both the
 * start button and the back key through tap counters that decide when an interstitial runs first.
 * Both counters are static fields of videochat_AllAdsKeyPlace, and the divisors are read again as
 * strings from videochat_AdsPrefs on every tap.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.VideochatroomActivityTextBinding;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AllAdsKeyPlace;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

/**
 * Tips page opened from both extra menus. Its text and pictures are in the layout; the start button
 * opens the random video call screen, every Nth tap through an interstitial.
 */
public class Lva_my_ActivityText extends Lva_my_ActivityBase {

    VideochatroomActivityTextBinding ViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop the window draws the bar backgrounds itself; with both bars transparent,
        // the action bar drawable set as the window background shows beneath them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        // The binding must exist before the ad slots and the button below are touched.
        ViewBinding = DataBindingUtil.setContentView(this, R.layout.videochatroom_activity_text);

        // An ad that fails to load is only logged, so the page still opens.
        try {
            new videochat_GeneralAds().ShowNativeAlternetAdd(this,
                    ViewBinding.bannerPlane, ViewBinding.flnative);
            new videochat_GeneralAds().ShowNativeAlternetAdd(this,
                    ViewBinding.fladplaceholder1, ViewBinding.flnative1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewBinding.txtJoinDownload.setOnClickListener(v -> {
            try {
                videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                // With a counter setting of "3", taps 3, 6 and 9 open Lva_my_ActivityHome through
                // the interstitial and all other taps open it directly. A setting of "0" or one
                // that is not a number throws, the catch below logs it, and that tap opens
                // nothing.
                if ((videochat_AllAdsKeyPlace.VideoCallScreelClick %
                        Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0)) {
                    videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(this, Lva_my_ActivityHome.class, "false");
                } else {
                    startActivity(new Intent(Lva_my_ActivityText.this, Lva_my_ActivityHome.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            videochat_AllAdsKeyPlace.backpressadCount++;
            // The back counter grows even when back-press ads are off. An interstitial runs only
            // when the setting is "true" in any letter case and the count divides evenly; any
            // exception still finishes the page.
            if (new videochat_AdsPrefs(getApplicationContext()).getBackpressads().equalsIgnoreCase("true")
                    && (videochat_AllAdsKeyPlace.backpressadCount % Integer.parseInt(new videochat_AdsPrefs(getApplicationContext()).getbackpressadcounter()) ==
                    0)) {
                videochat_AllAdsKeyPlace.ShowInterstitialAdsOnbackpress(this, "true");
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }
}
