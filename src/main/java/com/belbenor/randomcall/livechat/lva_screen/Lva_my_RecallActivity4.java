/*
 * Holds the user on a countdown screen until a call button unlocks. Tapping the button fetches ICE
 * server data and starts the video calling activity with it. onCreate resets mCoutn and the static
 * isDeactiveCall, bumps the shared video-call visit counter for ad pacing and starts a
 * once-a-second Handler runnable. The click path and back key both depend on that runnable
 * reaching zero. Unlike the other recall screens, back here only finishes, either directly or
 * through the back-press interstitial helper, without starting another activity.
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

public class Lva_my_RecallActivity4 extends Lva_my_ActivityBase {

    AppCompatButton btnCont;

    /**
     * Seconds remaining. It reaches 0 only through the countdown runnable.
     */
    private int mCoutn = 5;
    /**
     * Holds only the countdown runnable, so removeCallbacksAndMessages(null) cancels the timer
     * outright.
     */
    Handler handler = new Handler();
    IceServerRs iceServerRs;
    /**
     * Static and shared by instances of this class. It is false after onCreate and true after the
     * last tick or any pause or stop.
     */
    public static boolean isDeactiveCall;
    private AppCompatTextView txtTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videochatroom_recall2);

        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);
        // Without this flag the transparent bar colors below would not be applied. The bars then
        // reveal the window background drawable.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);


        btnCont = findViewById(R.id.btnCont);
        txtTimer = findViewById(R.id.txtTimer);

        mCoutn = 5;
        isDeactiveCall = false;

        try {
            // Shared open counter. An ads counter of "2" shows the interstitial on every second
            // increment. A zero or unparsable value reads as the default.
            videochat_AllAdsKeyPlace.VideoCallScreelClick++;
            if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                videochat_AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Lva_my_RecallActivity4.this);
            }
            // An exception in the counter check above, such as a non-numeric or zero counter,
            // skips this native ad too.
            new videochat_GeneralAds().ShowNativeAlternetAdd(getActivityContext(), findViewById(R.id.adMob_banner_layout), findViewById(R.id.flnative));
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnCont.setOnClickListener(v -> {
            // When offline the tap returns early and no request is made.
            if (!isNetworkAvailable(Lva_my_RecallActivity4.this, true)) {
                return;
            }
            IceCall();
        });


        // Starts immediately. Each run decrements first, so the screen shows 00:04, 00:03, 00:02
        // and 00:01 a second apart. The fifth run reaches 0 and unlocks the button about four
        // seconds after the screen opens.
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
                    // The ready state; the runnable stops reposting itself from here on.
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
        // Back is handled only once the count is zero. Otherwise false is returned and the key is
        // not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && isDeactiveCall && (mCoutn == 0)) {
            handler.removeCallbacksAndMessages(null);
            try {
                // Counts accepted back presses app-wide. With Backpressads "true" and a counter of
                // "2", every second press calls the interstitial helper and the rest finish
                // directly. A throwing setting also ends in finish.
                videochat_AllAdsKeyPlace.backpressadCount++;
                if (new videochat_AdsPrefs(getActivityContext()).getBackpressads().equalsIgnoreCase("true") && videochat_AllAdsKeyPlace.backpressadCount % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getbackpressadcounter()) == 0) {
                    videochat_AllAdsKeyPlace.ShowInterstitialAdsOnbackpress(Lva_my_RecallActivity4.this, "true");
                } else {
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
        // Leaving the foreground marks the screen inactive; the zero-count check still gates back.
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
     * Posts {"eventName":"IceServer"} to the userRegister endpoint and shows progress until a
     * callback arrives.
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
                // A non-2xx status just hides progress, and the button stays usable for another
                // try.
                if (response.isSuccessful()) {

                    // Clears pending ticks because the screen is about to finish.
                    handler.removeCallbacksAndMessages(null);
                    iceServerRs = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);


                    Intent intent = new Intent(getActivityContext(), Lva_my_ActivityVideoCalling.class);
                    // A static marker only this screen sets before the call launches.
                    videochat_AllAdsKeyPlace.isfromrecall4 = true;

                    intent.putExtra(Lva_my_ConstantBundle.IceServer, iceServerRs.getData());
                    intent.putExtra(Lva_my_ConstantBundle.BYRANDOM, true);
                    // Request code 105, followed by finish, so this screen does not stay behind
                    // the call.
                    startActivityForResult(intent, 105);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failure hides the progress indicator and nothing else.
                hideProgress();
            }
        });
    }

}
