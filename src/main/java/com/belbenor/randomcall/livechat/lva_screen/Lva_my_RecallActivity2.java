/*
 * Shows a recall screen with a five-second countdown before a call can start. After that, a tap
 * asks the server for ICE server data and opens the video calling screen with it. onCreate resets
 * the count and the static isDeactiveCall flag, counts the visit for interstitial pacing and
 * starts a Handler runnable that ticks once a second. The button and back key stay locked until
 * that runnable brings mCoutn to zero. Back then returns to the start screen, sometimes through an
 * interstitial, and a successful call launch finishes this screen.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.lva_impl.IceServerRs;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AllAdsKeyPlace;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lva_my_RecallActivity2 extends Lva_my_ActivityBase {

    AppCompatButton btnCont;

    /**
     * Seconds left on the countdown. Zero is the one value that unlocks both the call button and
     * back handling.
     */
    private int mCoutn = 5;
    /**
     * Built while the activity is constructed, so its runnables run on that thread and may touch
     * views. The countdown is the only runnable posted to it, so clearing it with null stops the
     * countdown.
     */
    Handler handler = new Handler();
    IceServerRs iceServerRs;
    /**
     * Static, so all instances of this class share it. onCreate clears it; the last countdown
     * tick, onPause and onStop set it.
     */
    public static boolean isDeactiveCall;
    private AppCompatTextView txtTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videochatroom_recall2);

        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);
        // This flag lets the two bar colors below take effect. With both bars transparent, those
        // areas show the window background drawable.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);

        btnCont = findViewById(R.id.btnCont);
        txtTimer = findViewById(R.id.txtTimer);

        mCoutn = 5;
        isDeactiveCall = false;



        try {
            // Shared counter, bumped on every opening. With an ads counter of "3", the
            // interstitial shows on the 3rd, 6th and 9th increment. A counter that is zero or not
            // a number reads as the default.
            videochat_AllAdsKeyPlace.VideoCallScreelClick++;
            if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                videochat_AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Lva_my_RecallActivity2.this);
            }
            // This sits in the same try after the counter check. If parseInt rejects the counter
            // string or the counter is zero, the exception skips the native ad as well.
            new videochat_GeneralAds().ShowNativeAlternetAdd(getActivityContext(), findViewById(R.id.adMob_banner_layout), findViewById(R.id.flnative));
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnCont.setOnClickListener(v -> {
            // With no network the tap ends here and no request is sent.
            if (!isNetworkAvailable(Lva_my_RecallActivity2.this, true)) {
                return;
            }
            IceCall();
        });


        // Trace: the first run, at delay 0, takes the count from 5 to 4 and shows 00:04. Reposts
        // every 1000 ms give 3, 2 and 1, and the fifth run hits 0. The button therefore unlocks
        // about four seconds after opening. The "00:0" prefix only fits single digits, which the
        // counts 4 to 1 are.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                mCoutn--;
                if (mCoutn != 0){
                    isDeactiveCall = false;
                    txtTimer.setText("00:0" + mCoutn);
                    handler.postDelayed(this, 1000);
                    btnCont.setClickable(false);
                    btnCont.setText("Please Wait For 5 Seconds");
                }else{
                    // This branch does not repost, so the countdown stops here.
                    isDeactiveCall = true;
                    txtTimer.setText("00:00");
                    btnCont.setText("Click To Call");
                    btnCont.setBackgroundResource(R.drawable.coinbg3);
                    btnCont.setTextColor(Color.parseColor("#FFFFFF"));
                    btnCont.setClickable(true);
                }
            }
        }, 0);
    }

    // on back press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both conditions are needed. isDeactiveCall also turns true on pause, but only a zero
        // count shows the countdown has ended. Returning false leaves the key unconsumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && isDeactiveCall && (mCoutn == 0)) {
            handler.removeCallbacksAndMessages(null);
            try {
                    // Shared count of accepted back presses. With Backpressads "true" and a
                    // counter of "2", the first back goes straight to the start screen and the
                    // second goes through the interstitial. If a setting throws, the catch only
                    // finishes.
                    videochat_AllAdsKeyPlace.backpressadCount++;
                    if (new videochat_AdsPrefs(getActivityContext()).getBackpressads().equalsIgnoreCase("true") && videochat_AllAdsKeyPlace.backpressadCount % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getbackpressadcounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_RecallActivity2.this, Lva_my_ActivityStart.class, "true");
                    } else {
                        // If a start screen is already in the task, CLEAR_TOP closes the
                        // activities above it instead of stacking a new one.
                        startActivity(new Intent(Lva_my_RecallActivity2.this, Lva_my_ActivityStart.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
            } catch (Exception e) {
                finish();
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        // Marks the screen inactive whenever it leaves view.
        isDeactiveCall = true;
        super.onStop();
    }

    @Override
    public void onPause() {
        isDeactiveCall = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The countdown goes with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sends the body {"eventName":"IceServer"} through the userRegister endpoint. The progress
     * indicator stays up until either callback runs.
     */
    private void IceCall() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("eventName", "IceServer");
        Call<JsonObject> call = RestClient.getAPIService(getActivityContext()).userRegister(jsonObject);
        showProgress();

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideProgress();
                // A non-2xx reply only hides progress, so the button can be tapped again.
                if (response.isSuccessful()) {

                    // Stops any pending tick, since the screen is about to close.
                    handler.removeCallbacksAndMessages(null);
                    iceServerRs = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);

                    Intent intent = new Intent(getActivityContext(), Lva_my_ActivityVideoCalling.class);
                    // A static marker that only this screen sets before launching the call.
                    videochat_AllAdsKeyPlace.isfromrecall2 = true;
                    intent.putExtra(Lva_my_ConstantBundle.IceServer, iceServerRs.getData());
                    intent.putExtra(Lva_my_ConstantBundle.BYRANDOM, true);
                    // Request code 105. finish follows at once, so this screen is gone while the
                    // call runs.
                    startActivityForResult(intent, 105);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure only hides the progress indicator, with no message or retry.
                hideProgress();


            }
        });
    }

}
