/*
 * Shows a waiting screen inside the home activity that counts down before the user may continue,
 * then sends the Continue press either to the fake-call fragment or to a real video-call activity.
 * onViewCreated binds the views and starts a one-second Runnable on a Handler. That Runnable
 * unlocks the button and sets the static isDeactiveCall flag that onKeyDown reads. onResume
 * restarts the same countdown once the click handler has hidden the header. ICE server data is
 * cached on the home activity, and mIceServerCall fetches it only when that cache is empty.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.lva_impl.IceServerRs;
import com.belbenor.randomcall.livechat.syncjob.databse.api.StoreDataKt;
import com.belbenor.randomcall.livechat.utils.FragmentOnKeyBack;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_FragmentPos;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AllAdsKeyPlace;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lva_my_FragmentReCall extends Lva_my_FragmentBase implements FragmentOnKeyBack {
    /**
     * Static, so every instance shares it; false while the countdown runs and true once it reaches
     * zero, which is when the back key is honoured.
     */
    public static boolean isDeactiveCall;
    private AppCompatButton btnCont;
    private AppCompatTextView txtTimer;

    /**
     * Starts at 6 because the Runnable decrements before it displays, so the first tick shows
     * 00:05.
     */
    private int mCoutn = 6;
    /**
     * Created on the thread that constructs the fragment, normally the main thread, so the
     * Runnable can update views directly.
     */
    private final Handler handler = new Handler();
    /**
     * Its visibility doubles as a marker: the click handler and back key set it GONE, and onResume
     * treats GONE as a sign that the countdown must be restarted.
     */
    private RelativeLayout layout_header;

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mBundle) {
        return mInflater.inflate(R.layout.lva_my_fragment_re_call, mContainer, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // This counter is static and shared with the recall activity. A preference that is
            // not a positive number reads as the default.
            videochat_AllAdsKeyPlace.VideoCallScreelClick++;
            // Each resume increments the counter, and the interstitial shows only on exact
            // multiples of the stored counter, e.g. with a counter of 3 on the 3rd, 6th and 9th
            // resume; any exception is caught below and skips the ad.
            if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                videochat_AllAdsKeyPlace.ShowInterstitialAdsOnCreate(getActivityContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // layout_header is null before onViewCreated, and on the first resume it is still
            // VISIBLE, so this block runs only when returning after Continue or back hid it; that
            // keeps two countdowns from being posted at once.
            if (layout_header != null) {
                if (layout_header.getVisibility() == View.GONE) {
                    // Restores the disabled look and resets the count to 6 before re-posting, so
                    // the restarted countdown again runs from 00:05 to 00:00.
                    btnCont.setBackgroundResource(R.drawable.bg_contine_desable);
                    btnCont.setTextColor(Color.parseColor("#ffffff"));
                    btnCont.setClickable(false);
                    mCoutn = 6;
                    layout_header.setVisibility(View.VISIBLE);
                    isDeactiveCall = false;
                    handler.postDelayed(runnable, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layout_header = view.findViewById(R.id.layout_header);
        btnCont = view.findViewById(R.id.btnCont);
        txtTimer = view.findViewById(R.id.txtTimer);
        mCoutn = 6;
        isDeactiveCall = false;
        handler.postDelayed(runnable, 0);
        try {
            // A native ad failure is caught so that the click listener below is still attached.
            new videochat_GeneralAds().ShowNativeAlternetAdd(getActivityContext(), view.findViewById(R.id.native_containerfacebook), view.findViewById(R.id.flnative));
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnCont.setOnClickListener(v -> {
            if (getActivity() != null) {
                // Hiding the header is what lets onResume restart the countdown when the user
                // comes back to this fragment.
                layout_header.setVisibility(View.GONE);
                // A fake call is chosen only when stored fake videos exist and App.fakeCount has
                // reached App.getFakeCountRandom(); then App.mGenerateRandomNumber() runs and the
                // count resets. Example, if the threshold stays 2: presses with count 0 and 1 take
                // the else branch, and the third press goes to FAKE_CALL and resets the count to
                // 0.
                if (StoreDataKt.retrieveTableFakeVideo(((Lva_my_ActivityHome) getActivity()).realm).size() > 0 && App.fakeCount >= App.getFakeCountRandom()) {
                    App.mGenerateRandomNumber();
                    App.fakeCount = 0;
                    ((Lva_my_ActivityHome) getActivity()).isCallingFragment = false;
                    try {
                        ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.FAKE_CALL);
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    App.fakeCount++;

                    // With no network nothing more happens on this press, though fakeCount has
                    // already been incremented.
                    if (isNetworkAvailable(getActivity(), true)) {
                        // Reuses the ICE data cached on the home activity; only a null cache
                        // triggers a request, whose success fills the cache for later presses.
                        if (((Lva_my_ActivityHome) getActivity()).iceServerConnection != null) {
                            // Started from the activity rather than the fragment, so the result
                            // for request code 105 goes to the home activity's onActivityResult.
                            getActivity().startActivityForResult(new Intent(getActivity(), Lva_my_ActivityVideoCalling.class).putExtra(Lva_my_ConstantBundle.IceServer, ((Lva_my_ActivityHome) getActivity()).iceServerConnection.getData()).putExtra(Lva_my_ConstantBundle.BYRANDOM, true), 105);
                        } else {
                            mIceServerCall();
                        }
                    }
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only after the countdown has finished; while it runs this returns false
        // and the key is not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && isDeactiveCall) {
            try {

                // Hiding the header makes onResume restart the countdown if this fragment is shown
                // again.
                layout_header.setVisibility(View.GONE);
                ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown goes with the views it updates.
        handler.removeCallbacks(runnable);
    }

    // Counts down once per second; the button becomes clickable when it reaches zero
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example from 6: ticks show 00:05, 00:04, 00:03, 00:02 and 00:01, and the sixth tick,
            // about five seconds after the first, reaches 0 and stops re-posting.
            mCoutn--;
            if (mCoutn != 0) {
                isDeactiveCall = false;
                // The single zero prefix formats correctly only for one-digit counts.
                txtTimer.setText("00:0" + mCoutn);
                btnCont.setText("Please wait for 5 seconds");
                handler.postDelayed(this, 1000);
                btnCont.setClickable(false);
            } else {
                isDeactiveCall = true;
                txtTimer.setText("00:00");
                btnCont.setBackgroundResource(R.drawable.coinbg3);
                btnCont.setText("Continue");
                btnCont.setTextColor(Color.parseColor("#ffffff"));
                btnCont.setClickable(true);
            }
        }
    };


    /**
     * Sends a JSON object whose eventName is IceServer through userRegister; if RestClient returns
     * no service, nothing is sent and no progress is shown.
     */
    private void mIceServerCall() {
        if (RestClient.getAPIService(getActivity()) != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("eventName", "IceServer");

            Call<JsonObject> call = RestClient.getAPIService(getActivity()).userRegister(jsonObject);
            // Both callbacks hide the progress, so it ends on success, on an error status and on
            // failure.
            showProgress();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        try {
                            // The response can arrive after the fragment is detached, when
                            // getActivity() is null; then the parsed data is neither cached nor
                            // used.
                            if (getActivity() != null) {
                                ((Lva_my_ActivityHome) getActivity()).iceServerConnection = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);
                                getActivity().startActivityForResult(new Intent(getActivity(), Lva_my_ActivityVideoCalling.class).putExtra(Lva_my_ConstantBundle.IceServer, ((Lva_my_ActivityHome) getActivity()).iceServerConnection.getData()).putExtra(Lva_my_ConstantBundle.BYRANDOM, true), 105);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // A failed request only hides the progress; the user must press Continue again
                    // to retry.
                    hideProgress();
                }
            });
        }
    }

}
