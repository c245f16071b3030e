/*
 * Runs a separate recall screen that makes the user wait through a countdown and, on a button
 * press, fetches ICE servers and hands over to the video-call activity. onCreate styles the
 * window, counts toward a possible interstitial and shows a native ad. It also wires the button
 * and posts a one-second countdown on the Handler. The static isDeactiveCall flag and mCoutn
 * together decide whether the back key returns to the home activity, sometimes through an
 * interstitial. IceCall sends a request on each press, and on success stops the countdown and
 * finishes this screen.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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

public class Lva_my_RecallActivity extends Lva_my_ActivityBase {

    AppCompatButton btnCont;
    private AppCompatTextView txtTimer;
    /**
     * Starts at 5 here, so ticks show 00:04 down to 00:01 and the button unlocks on the fifth
     * tick, about four seconds after the first.
     */
    private int mCoutn = 5;
    Handler handler = new Handler();

    /**
     * Static; set true when the countdown ends and also by onPause and onStop, which is why
     * onKeyDown checks mCoutn as well.
     */
    public static boolean isDeactiveCall;
    /**
     * Set only in IceCall's success callback from the parsed response.
     */
    IceServerRs iceServerRs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videochatroom_recall2);
        // Status and navigation bar colour methods exist only from Lollipop, so older versions
        // keep the theme's window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = Lva_my_RecallActivity.this.getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        btnCont = findViewById(R.id.btnCont);
        txtTimer = findViewById(R.id.txtTimer);
        mCoutn = 5;
        isDeactiveCall = false;
        try {
            videochat_AllAdsKeyPlace.VideoCallScreelClick++;
            // Increments the same static counter the re-call fragment uses and shows the
            // interstitial on exact multiples of the stored counter; any exception thrown here is
            // caught and also skips the native ad on the next line.
            if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                videochat_AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Lva_my_RecallActivity.this);
            }
            new videochat_GeneralAds().ShowNativeAlternetAdd(getActivityContext(), findViewById(R.id.native_containerfacebook), findViewById(R.id.flnative));
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnCont.setOnClickListener(view -> {
            // Each press with a network sends a new ICE request; without a network nothing
            // happens.
            if (isNetworkAvailable(this, true)) {
                IceCall();
            }
        });
        // Counts down once per second; the button becomes clickable when it reaches zero
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCoutn--;
                if (mCoutn != 0) {
                    isDeactiveCall = false;
                    txtTimer.setText("00:0" + mCoutn);
                    handler.postDelayed(this, 1000);
                    btnCont.setClickable(false);
                    btnCont.setText("Please Wait For 5 Seconds");
                } else {
                    // Sets the flag that, together with mCoutn being 0, lets the back key through.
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
        // The mCoutn check is needed because onPause and onStop also set isDeactiveCall; e.g.
        // pausing at mCoutn 3 sets the flag true, but back stays ignored until the count reaches
        // 0.
        if (keyCode == KeyEvent.KEYCODE_BACK && isDeactiveCall && mCoutn == 0) {
            // Drops any pending countdown tick before leaving the screen.
            handler.removeCallbacksAndMessages(null);
            try {
                videochat_AllAdsKeyPlace.backpressadCount++;
                // The ad path runs only when the backpressads preference is "true" and
                // backpressadCount is a multiple of the stored counter, e.g. with a counter of 2
                // on the 2nd and 4th back press; otherwise home is brought forward with CLEAR_TOP
                // and this screen finishes.
                if (new videochat_AdsPrefs(getActivityContext()).getBackpressads().equalsIgnoreCase("true") && videochat_AllAdsKeyPlace.backpressadCount % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getbackpressadcounter()) == 0) {
                    videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_RecallActivity.this, Lva_my_ActivityHome.class, "true");
                } else {
                    startActivity(new Intent(Lva_my_RecallActivity.this, Lva_my_ActivityHome.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            } catch (Exception e) {
                // Any exception, such as a counter that does not parse, still closes the screen.
                finish();
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onStop() {
        // Leaving the foreground marks the call as deactivated; onKeyDown's mCoutn check keeps
        // this from unlocking back early.
        isDeactiveCall = true;
        super.onStop();
    }

    @Override
    public void onPause() {
        // Same as onStop, so the flag is set as soon as the screen is paused.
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
     * Always fetches fresh servers through RestClient, with no cache.
     */
    private void IceCall() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("eventName", "IceServer");

        // Same request body as the fragments: a JSON object whose eventName is IceServer, sent
        // through userRegister.
        Call<JsonObject> call = RestClient.getAPIService(getActivityContext()).userRegister(jsonObject);
        showProgress();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    // Stops the countdown so that no tick runs on a screen that is about to
                    // finish.
                    handler.removeCallbacksAndMessages(null);
                    iceServerRs = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);
                    Intent recallIntent = new Intent(getActivityContext(), Lva_my_ActivityVideoCalling.class);
                    // Sets the static isfromrecall flag in the ad class before launching; the
                    // fragment paths do not set it.
                    videochat_AllAdsKeyPlace.isfromrecall = true;
                    recallIntent.putExtra(Lva_my_ConstantBundle.IceServer, iceServerRs.getData());
                    recallIntent.putExtra(Lva_my_ConstantBundle.BYRANDOM, true);
                    startActivityForResult(recallIntent, 105);
                    // Finishing right after the launch lets the video-call activity replace this
                    // screen.
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Failure only hides the progress; the button stays clickable for another try.
                hideProgress();
            }
        });
    }
}
