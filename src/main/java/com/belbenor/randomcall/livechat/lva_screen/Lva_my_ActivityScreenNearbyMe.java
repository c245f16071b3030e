/*
 * Hub screen whose four tiles all lead to the room-list screen, with interstitial ads paced by a
 * shared click counter. On create it makes the system bars transparent over the action-bar
 * drawable, inflates the layout through data binding and tries to load a native ad into the
 * placeholder frames. Each tile click increments a static counter in videochat_AllAdsKeyPlace. It
 * then either hands the room screen to the interstitial helper or starts that screen directly.
 * Back presses use a separate static counter and a stored interval to decide whether an ad comes
 * before closing.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.VideochatroomActivityNearbymeBinding;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AllAdsKeyPlace;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

public class Lva_my_ActivityScreenNearbyMe extends Lva_my_ActivityBase {

    VideochatroomActivityNearbymeBinding ViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status and navigation bar colour calls need API 21, so older devices keep the
        // default window look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }

        // The binding must exist before the ad call and the listeners below, because both read its
        // views.
        ViewBinding = DataBindingUtil.setContentView(this, R.layout.videochatroom_activity_nearbyme);

        try {
            // A failure loading the native ad is only logged, so the screen still gets its click
            // handlers.
            new videochat_GeneralAds().ShowNativeAlternetAdd(this, ViewBinding.fladplaceholder, ViewBinding.flnative);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All four tiles share one handler that ignores which view was clicked, so each opens the
        // same room screen.
        ViewBinding.layoutStrangerCall.setOnClickListener(this::onAudioClick);
        ViewBinding.layoutRandomCall.setOnClickListener(this::onAudioClick);
        ViewBinding.clickRoom.setOnClickListener(this::onAudioClick);
        ViewBinding.layoutOneToOneCall.setOnClickListener(this::onAudioClick);


    }
    private void onAudioClick(View view)
    {
        try {

            // The click count is static and is bumped before the prefs are read, so it keeps
            // counting across visits.
            videochat_AllAdsKeyPlace.VideoCallScreelClick++;
            int counter = Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter());
            // Every counter-th click goes through the interstitial instead, e.g. counter 3 shows
            // it on clicks 3, 6 and 9. A zero or non-numeric setting reads as the default.
            if (videochat_AllAdsKeyPlace.VideoCallScreelClick % counter == 0) {
                // The target class goes to the ad helper instead of being started here.
                videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(this, Lva_my_ActivityScreenRoom.class, "false");
            } else {
                startActivity(new Intent(Lva_my_ActivityScreenNearbyMe.this, Lva_my_ActivityScreenRoom.class));
            }

        } catch (Exception e) {
            // A non-numeric counter setting makes parseInt throw, and a zero setting makes the
            // modulo throw. Either way the click only logs and no screen opens.
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        try {
            // The back count is static, so presses share one sequence across every screen that
            // uses it. Ads run only when the stored flag reads true in any letter case; for
            // example, counter 2 shows an ad on presses 2, 4 and 6.
            videochat_AllAdsKeyPlace.backpressadCount = videochat_AllAdsKeyPlace.backpressadCount + 1;
            if (new videochat_AdsPrefs(getApplicationContext()).getBackpressads().equalsIgnoreCase("true")) {
                int counter = Integer.parseInt(new videochat_AdsPrefs(getApplicationContext()).getbackpressadcounter());
                if (videochat_AllAdsKeyPlace.backpressadCount % counter == 0) {
                    videochat_AllAdsKeyPlace.ShowInterstitialAdsOnbackpress(this, "true");
                } else {
                    finish();

                }

            } else {
                finish();

            }
        } catch (Exception e) {
            // Any failure, including a bad counter value, still closes the screen.
            finish();
            e.printStackTrace();
        }
    }
}
