/*
 * Shows a waiting screen, using the same layout as the second recall screen, that unlocks a call
 * button after a countdown. The button fetches ICE server data over REST and hands it to the video
 * calling activity. The per-second countdown runs on the screen's Handler and is the only thing
 * that sets mCoutn to zero, which the click path and the back key both wait for. Back returns to
 * the screen room activity, and every backpressadCount-th accepted press goes through an
 * interstitial. The static ad counters and launch flags live in videochat_AllAdsKeyPlace and are
 * shared with other screens.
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

public class Lva_my_RecallActivity3 extends Lva_my_ActivityBase {

    AppCompatButton btnCont;

    /**
     * Countdown value. onCreate resets it to 5, and 0 means ready.
     */
    private int mCoutn = 5;
    /**
     * Attached to the creating thread's looper. Only the countdown runnable is queued on it, so
     * removing all callbacks halts the timer.
     */
    Handler handler = new Handler();
    IceServerRs iceServerRs;
    /**
     * Static per class: it is false while counting down, and true after the countdown ends or once
     * the screen pauses or stops.
     */
    public static boolean isDeactiveCall;
    private AppCompatTextView txtTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videochatroom_recall2);

        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);
        // Needed for setStatusBarColor and setNavigationBarColor to apply. Transparent bars let
        // the bg_actionbar background show through.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);

        btnCont = findViewById(R.id.btnCont);
        txtTimer = findViewById(R.id.txtTimer);

        mCoutn = 5;
        isDeactiveCall = false;

        try {
            // Counter shared with the other screens. With an ads counter of "4", every fourth
            // increment shows the interstitial. A zero or non-numeric setting reads as the
            // default.
            videochat_AllAdsKeyPlace.VideoCallScreelClick++;
            if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                videochat_AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Lva_my_RecallActivity3.this);
            }
            // Shares the try with the counter check, so an exception from parsing or a zero
            // divisor also leaves the native ad unshown.
            new videochat_GeneralAds().ShowNativeAlternetAdd(getActivityContext(), findViewById(R.id.adMob_banner_layout), findViewById(R.id.flnative));
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnCont.setOnClickListener(v -> {
            // Offline taps return without starting a request.
            if (!isNetworkAvailable(Lva_my_RecallActivity3.this, true)) {
                return;
            }
            IceCall();
        });


        // Posted with no delay. Runs take the count 5→4→3→2→1→0 about a second apart, showing
        // 00:04 down to 00:01 and then 00:00. The button unlocks on the fifth run, roughly four
        // seconds in.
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
                    // The final tick: no repost, and the button becomes clickable with new text
                    // and background.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During the countdown mCoutn is nonzero, so back is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && isDeactiveCall && (mCoutn == 0)) {
            handler.removeCallbacksAndMessages(null);
            try {
                // Counts accepted back presses across screens. For example, with Backpressads
                // "true" and a counter of "3", the third, sixth and later multiples go via the
                // interstitial to the screen room. Others open it directly, and a throwing setting
                // just finishes.
                videochat_AllAdsKeyPlace.backpressadCount++;

                if (new videochat_AdsPrefs(getActivityContext()).getBackpressads().equalsIgnoreCase("true") && videochat_AllAdsKeyPlace.backpressadCount % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getbackpressadcounter()) == 0) {
                    videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_RecallActivity3.this, Lva_my_ActivityScreenRoom.class, "true");
                } else {
                    // CLEAR_TOP removes the activities above an existing screen room instead of
                    // stacking another one.
                    startActivity(new Intent(Lva_my_RecallActivity3.this, Lva_my_ActivityScreenRoom.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
        // Any trip out of the foreground marks the screen inactive, but back still waits for the
        // zero count.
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
     * Requests ICE server config with a single-property JSON body and shows progress until the
     * asynchronous callback returns.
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
                // An unsuccessful HTTP status only removes the progress indicator, so the user may
                // retry.
                if (response.isSuccessful()) {

                    // Cancels remaining ticks before the screen closes.
                    handler.removeCallbacksAndMessages(null);
                    iceServerRs = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);


                    Intent intent = new Intent(getActivityContext(), Lva_my_ActivityVideoCalling.class);
                    // A static marker specific to this recall screen, set right before the call
                    // launches.
                    videochat_AllAdsKeyPlace.isfromrecall3 = true;

                    intent.putExtra(Lva_my_ConstantBundle.IceServer, iceServerRs.getData());
                    intent.putExtra(Lva_my_ConstantBundle.BYRANDOM, true);
                    // Uses request code 105 and then finishes immediately, so the calling screen
                    // replaces this one.
                    startActivityForResult(intent, 105);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On transport failure the screen just drops the progress indicator.
                hideProgress();
            }
        });
    }

}
