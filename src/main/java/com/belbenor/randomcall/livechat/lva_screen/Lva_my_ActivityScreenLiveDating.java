/*
 * Shows a screen of six tiles that all open Lva_my_ActivityScreenRoom, with a native ad loaded
 * into its placeholder. Every tile tap raises one static counter in videochat_AllAdsKeyPlace. When
 * the count is a multiple of the VideoCallAdsCounter setting, the room opens through
 * ShowInterstitialAdsOnclick instead of directly. Back presses apply the back-press ad settings to
 * a second static counter in the same way, and both counters keep counting across visits to this
 * screen.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.VideochatroomActivityLivedatingBinding;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AllAdsKeyPlace;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

public class Lva_my_ActivityScreenLiveDating extends Lva_my_ActivityBase {

    VideochatroomActivityLivedatingBinding ViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // On Lollipop and later, the system bars are made transparent over the bg_actionbar
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow(); // in Activity's onCreate() for instance
            Resources res = getResources();
            Drawable drawable = res.getDrawable(R.drawable.bg_actionbar);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            w.setBackgroundDrawable(drawable);

        }
        ViewBinding = DataBindingUtil.setContentView(this, R.layout.videochatroom_activity_livedating);
        // Native ad errors are caught so the tiles still work without an ad.
        try {
            new videochat_GeneralAds().ShowNativeAlternetAdd(Lva_my_ActivityScreenLiveDating.this,
                    ViewBinding.fladplaceholder, ViewBinding.flnative);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example with a counter setting of "3": taps one and two open the room directly, tap
        // three goes through the interstitial helper with the room class and "false", and tap six
        // does so again. If the parsed value is 0 or the string is not a number, an exception is
        // thrown and printed and the tap opens nothing, though the counter has already gone up.
        ViewBinding.clickHotGirls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;

                    // The counter is parsed on every tap; an unusable setting reads as the
                    // default.
                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityScreenLiveDating.this,
                                Lva_my_ActivityScreenRoom.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityScreenLiveDating.this, Lva_my_ActivityScreenRoom.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same rule as the first tile. All six tiles share one counter, so the ad falls on
        // whichever tile brings the count to a multiple.
        ViewBinding.clickRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;

                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityScreenLiveDating.this,
                                Lva_my_ActivityScreenRoom.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityScreenLiveDating.this, Lva_my_ActivityScreenRoom.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Every tile opens the same room class; only the counter's position decides whether the ad
        // comes first.
        ViewBinding.clickLiveGirlsChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;

                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityScreenLiveDating.this,
                                Lva_my_ActivityScreenRoom.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityScreenLiveDating.this, Lva_my_ActivityScreenRoom.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        ViewBinding.clickRoom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;

                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityScreenLiveDating.this,
                                Lva_my_ActivityScreenRoom.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityScreenLiveDating.this, Lva_my_ActivityScreenRoom.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        ViewBinding.clickVideoStreaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;

                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityScreenLiveDating.this,
                                Lva_my_ActivityScreenRoom.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityScreenLiveDating.this, Lva_my_ActivityScreenRoom.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Last of the six identical tile handlers; a change to the ad rule has to be made in each
        // of them.
        ViewBinding.clickLiveVideoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;

                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityScreenLiveDating.this,
                                Lva_my_ActivityScreenRoom.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityScreenLiveDating.this, Lva_my_ActivityScreenRoom.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Each press raises backpressadCount. When back-press ads are "true" and the count is a
     * multiple of backpressadcounter, the interstitial helper is called with "true" instead of
     * finish(). Example with a counter of "2": the first press finishes, and the next press, on a
     * later visit, shows the ad. Because of &&, the counter setting is parsed only when back-press
     * ads are on.
     */
    @Override
    public void onBackPressed() {
        try {
            videochat_AllAdsKeyPlace.backpressadCount++;
            if (new videochat_AdsPrefs(getApplicationContext()).getBackpressads().equalsIgnoreCase("true") && videochat_AllAdsKeyPlace.backpressadCount % Integer.parseInt(new videochat_AdsPrefs(getApplicationContext()).getbackpressadcounter()) == 0) {
                videochat_AllAdsKeyPlace.ShowInterstitialAdsOnbackpress(Lva_my_ActivityScreenLiveDating.this, "true");
            } else {
                finish();
            }

        } catch (Exception e) {
            // Any exception, including a counter setting that can't be parsed, still closes the
            // screen.
            finish();
            e.printStackTrace();
        }
    }
}
