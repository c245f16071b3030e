/*
 * Room picker that asks for a one-time policy acceptance, then requests ICE server data from the
 * backend and launches the video call with it. The four room tiles share one handler. It checks
 * connectivity, shows the policy dialog while the stored flag is still true, and otherwise goes
 * straight to the request. The request posts an event name through the REST client and shows a
 * progress indicator. On a successful reply it converts the JSON into IceServerRs and starts the
 * call screen for a result under code 105. An OK call result, or a static recall flag seen on
 * resume, opens the recall screen, and back presses follow the shared ad-counter rule.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.databinding.VideochatroomActivityRoomBinding;
import com.belbenor.randomcall.livechat.lva_impl.IceServerRs;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_UtilsDialog;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AllAdsKeyPlace;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lva_my_ActivityScreenRoom extends Lva_my_ActivityBase {

    VideochatroomActivityRoomBinding ViewBinding;
    int SelectGender = -1;
    /**
     * Holds the last parsed ICE reply; each successful request overwrites it.
     */
    IceServerRs iceServerRs;
    SharedPreferences sharepref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        ViewBinding = DataBindingUtil.setContentView(this, R.layout.videochatroom_activity_room);

        // The policy-accepted flag is kept in this private preferences file, so it survives
        // restarts.
        sharepref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);


        try {
            new videochat_GeneralAds().ShowNativeAlternetAdd(this, ViewBinding.fladplaceholder, ViewBinding.flnative);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewBinding.room1.setOnClickListener(this::onAudioClick);

        ViewBinding.room2.setOnClickListener(this::onAudioClick);

        ViewBinding.room3.setOnClickListener(this::onAudioClick);

        ViewBinding.room4.setOnClickListener(this::onAudioClick);

    }

    private void onAudioClick(View view) {
        try {
            // When offline, the click stops here before any dialog or request.
            if (!isNetworkAvailable(this, true)) {
                return;
            }
            // The policy dialog is shown until the user accepts it once
            if (sharepref.getBoolean("videoallclick4", true)) {
                Dialog dialog = Lva_my_UtilsDialog.getInstance().createDialog(getActivityContext(), false);
                dialog.setContentView(R.layout.dialog_policy);
                dialog.findViewById(R.id.okbtn).setOnClickListener(v -> {

                    // The flag is saved before the request starts, so a failed request does not
                    // bring the dialog back on the next tap.
                    sharepref.edit().putBoolean("videoallclick4", false).apply();
                    IceCall();
                    dialog.dismiss();
                });
               // Cancel only closes the dialog and leaves the flag true, so the next tap shows the
               // policy again.
               dialog.findViewById(R.id.cancelbtn).setOnClickListener(v -> {

                    dialog.dismiss();

                });
                dialog.show();

            } else {


                IceCall();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void IceCall() {

        JsonObject params = new JsonObject();
        params.addProperty("eventName", "IceServer");

        Call<JsonObject> responseBodyCall = RestClient.getAPIService(Lva_my_ActivityScreenRoom.this.getActivityContext()).userRegister(params);

        // Progress is shown after the call is built and hidden in both callbacks, so every outcome
        // clears it.
        Lva_my_ActivityScreenRoom.this.showProgress();

        responseBodyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Lva_my_ActivityScreenRoom.this.hideProgress();

                // A non-2xx status only hides the progress and leaves the user on this screen with
                // no message.
                if (response.isSuccessful()) {

                    // The body is turned back into a string and parsed into IceServerRs. Only its
                    // data part is passed to the call screen, together with the random-match flag.
                    iceServerRs = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);

                    Intent intent = new Intent(getActivityContext(), Lva_my_ActivityVideoCalling.class);
                    intent.putExtra(Lva_my_ConstantBundle.IceServer, iceServerRs.getData());
                    intent.putExtra(Lva_my_ConstantBundle.BYRANDOM, true);
                    // Request code 105 links this launch to the check in onActivityResult.
                    Lva_my_ActivityScreenRoom.this.startActivityForResult(intent, 105);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Lva_my_ActivityScreenRoom.this.hideProgress();
            }
        });
    }

    @Override
    public void onResume() {
        // The flag is cleared before the recall screen starts, so each setting of it opens that
        // screen only once.
        if (videochat_AllAdsKeyPlace.isfromrecall3) {
            videochat_AllAdsKeyPlace.isfromrecall3 = false;
            startActivity(new Intent(this, Lva_my_RecallActivity3.class));
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the code-105 call leads to the recall screen; any other result
        // just returns here.
        if (requestCode == 105 && resultCode == RESULT_OK) {

            startActivity(new Intent(this, Lva_my_RecallActivity3.class));
        }


    }
    @Override
    public void onBackPressed() {
        try {
            // Same back-press ad rule as the nearby screen, sharing its static counter and the
            // same catch-all finish.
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
            finish();
            e.printStackTrace();
        }
    }
}
