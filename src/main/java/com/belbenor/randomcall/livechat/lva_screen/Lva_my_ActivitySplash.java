/*
 * Splash screen that runs on launch and routes the user to login, a start screen or the main start
 * flow. onCreate styles the window, copies cached connection settings from the Realm config store
 * into the shared ConstantKt fields, and, when a network is available, starts a service and queues
 * an AppConfigJobs background job; with no network it shows a retry dialog. Later, the static
 * dataFetchedListener loads ads and runs autoLoginFinal, which either validates the stored user
 * with the server or picks a screen directly. Every route ends in StartAct, which may show an
 * app-open ad before starting the target and finishing the splash.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.AppOpenManager;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.databinding.LvaMyScreenSplashBinding;
import com.belbenor.randomcall.livechat.extrascreen.StartActivity;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_Userdata;
import com.belbenor.randomcall.livechat.syncjob.AppConfigJobs;
import com.belbenor.randomcall.livechat.syncjob.databse.ConstantKt;
import com.belbenor.randomcall.livechat.syncjob.databse.api.StoreDataKt;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.videochat_adconstant.AdDismissedListener;
import com.belbenor.randomcall.livechat.videochat_adconstant.AdUtils;
import com.belbenor.randomcall.livechat.videochat_adconstant.DataFetchedListener;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AllAdsKeyPlace;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_RootClass;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lva_my_ActivitySplash extends Lva_my_ActivityBase {


    LvaMyScreenSplashBinding ViewBinding;
    SharedPreferences sharedPreferences;
    String token;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Last navigation target; starts as the login screen, is updated by each StartAct call and is
     * replayed by onRestart.
     */
    Class class_type = Lva_my_ActivityLogin.class;
    /**
     * Static so the static dataFetchedListener can reach the current splash instance; it is
     * assigned in onCreate before anything reads it.
     */
    private static Lva_my_ActivitySplash activity;


    /**
     * Set true in onPause and false in onResume and onRestart.
     */
    boolean Ispause = false;
SharedPreferences sharepref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and not rethrown.
        try {
            super.onCreate(savedInstanceState);

            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.gradient_theme2);

            // The system bar colours set below only take effect when this flag is on; the
            // transparent bars let the gradient background show behind them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);

            Realm realm = Realm.getDefaultInstance();

            // Load cached connection settings from the local config store, if present
            String config = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_CONNECTION);
            // "NO_DATA_FOUND" is the store's marker for a missing entry; in that case, or on null,
            // the ConstantKt fields keep whatever values they already had.
            if (config != null && !config.equals("NO_DATA_FOUND")) {
                ConstantKt.APP_CONNECTION_STRING = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_CONNECTION);
                ConstantKt.APP_SOCKET_CONNECTION = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_SOCKET);
                ConstantKt.APP_CALL_CONNECTION = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_CALL);
                ConstantKt.APP_FAKE_CALL = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_FAKE_VIDEO_URL);
                ConstantKt.APP_CALL_CONNECTION_VIDEO_NODE = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_CALL_PATH);
                ConstantKt.APP_MAIN_CONNECTION_STRING = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_MAIN_CONNECTION);
            }
            // The values were already copied into the String fields, so the Realm instance can be
            // closed here.
            realm.close();

            ViewBinding = DataBindingUtil.setContentView(this, R.layout.lva_my_screen_splash);
            sharepref=getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            activity = this;
            // init runs only on this branch, so sharedPreferences stays null when offline, and
            // autoLoginFinal needs it.
            if (isOnline()) {
                startService(new Intent(activity, videochat_RootClass.class));
                init();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                App.getInstance().getMainJobManager().addJobInBackground(new AppConfigJobs());
            } else {

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Internet connection!");
                    builder.setMessage("Check your internet connection and try again!");
                    builder.setIcon(R.drawable.ic_block);
                    builder.setCancelable(false);
                    // recreate reruns onCreate, so the connectivity check happens again from the
                    // start.
                    builder.setPositiveButton("Retry", (dialog, which) -> {
                        recreate();
                        dialog.cancel();
                    });
                    builder.setNegativeButton("Exit", (dialogInterface, i) -> {
                        finish();
                        dialogInterface.cancel();
                    });
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        sharedPreferences = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
    }

    private void ValidUser(JsonObject mJsonObject) {
        RestClient.getAPIService(this).userRegister(mJsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-successful HTTP status or a network failure both send the user to login.
                if (response.isSuccessful()) {
                    // The body is parsed into Lva_my_Userdata; its inner user is saved through
                    // write and cached in App.user for the rest of the app.
                    Lva_my_Userdata data = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), Lva_my_Userdata.class);
                    Lva_my_ConstantFunctions.write(Lva_my_ActivitySplash.this, data.getData());
                    App.user = data.getData();

                    // The flag is compared without regard to case, so "TRUE" also routes to
                    // StartActivity; any other value routes to Lva_my_ActivityStart.
                    if(new videochat_AdsPrefs(Lva_my_ActivitySplash.this.getActivityContext()).getlogindetailsflag().equalsIgnoreCase("true")) {
                        StartAct(StartActivity.class);

                    }else{
                        StartAct(Lva_my_ActivityStart.class);
                    }
                } else {

                    StartAct(Lva_my_ActivityLogin.class);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                StartAct(Lva_my_ActivityLogin.class);



            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ispause = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Ispause = false;
        // When the user comes back to the splash after leaving it, for example during the ad,
        // navigation is retried toward the same target; if StartAct never ran, this opens login.
        StartAct(class_type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ispause = false;

    }

    /**
     * Navigation happens inside adDismissedListener, after the app-open ad is dismissed. When the
     * stored app-open key is null or empty, no AppOpenManager is built and the listener runs at
     * once.
     */
    private void StartAct(final Class cls) {
        try {
            // Recorded before the ad is shown so that onRestart can replay the same destination.
            class_type = cls;
            AdDismissedListener adDismissedListener = () -> {
                startActivity(new Intent(Lva_my_ActivitySplash.this, cls));
                // Finishing removes the splash from the back stack, so Back from the target does
                // not return here.
                finish();

            };
            // Read through the static activity field, so it uses the splash instance set in
            // onCreate.
            String appOpenUnit = new videochat_AdsPrefs(activity).getAppOpen();
            if (appOpenUnit != null) {
                if (!appOpenUnit.equals("")) {

                    new AppOpenManager(App.getInstance(), adDismissedListener, true,appOpenUnit);
                }
            }
            if (appOpenUnit == null || appOpenUnit.equals("")) {
                adDismissedListener.onAdDismissed();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void autoLoginFinal() {
        try {

            Lva_my_User user = App.GetUser(Lva_my_ActivitySplash.this);

            if (user != null) {
                // Any type of 0 or more goes through server validation; a negative type, such as
                // -1, skips the server and picks a start screen from the login details flag.
                if (user.getType() > -1) {
                    // The token is cached in the "permissionStatus" preferences opened by init.
                    token = sharedPreferences.getString("token", null);

                    // With no cached token, the Firebase instance ID is fetched and stored first.
                    // Validation waits for it; if the fetch fails, it goes ahead without a token.
                    if (token == null) {
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnSuccessListener(this, instanceIdResult -> {
                                    token = instanceIdResult.getToken();
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("token", token);
                                    editor.apply();
                                    CallValideUser(user);
                                })
                                .addOnFailureListener(this, e -> CallValideUser(user));
                    } else {
                        CallValideUser(user);

                    }


                } else {
                    if(new videochat_AdsPrefs(getActivityContext()).getlogindetailsflag().equalsIgnoreCase("true")) {
                        StartAct(StartActivity.class);

                    }else{
                        StartAct(Lva_my_ActivityStart.class);
                    }
                }
            } else {
                // With no stored user there is nothing to validate, so login is opened.
                StartAct(Lva_my_ActivityLogin.class);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onDataFetched loads the AdMob and interstitial ads first, then starts auto-login on the
     * splash instance held in the static field; it needs a splash to have been created.
     */
    public static DataFetchedListener dataFetchedListener = new DataFetchedListener() {
        @Override
        public void onDataFetched() {

            AdUtils.getInstance().loadAdMobAd(activity, null);
            videochat_AllAdsKeyPlace.LoadInterstitialAds(activity);
            activity.autoLoginFinal();

        }
    };

    /**
     * The request carries the event name, user id, current token and package name; the token is
     * null when the Firebase fetch failed.
     */
    private void CallValideUser(Lva_my_User user) {
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("eventName", "ValidUser");
        mJsonObject.addProperty("userId", user.getUserId());
        mJsonObject.addProperty("token", token);
        mJsonObject.addProperty("Packagename", getPackageName());
        ValidUser(mJsonObject);
    }


    /**
     * All three checks must pass: an active network that exists, is connected and is available;
     * otherwise onCreate shows the no-internet dialog.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected() && netInfo.isAvailable());
    }


}
