/*
 * Runs the app's main screen, swapping one fragment at a time into a single container and showing
 * or hiding the app bar, ad area and button row to match it. On creation it sends users with no
 * stored account to login, loads a native ad, checks for a flexible in-app update at most once a
 * day, then runs a block check on the stored user: blocked users get a full-screen dialog that
 * ends the process, and others send a ValidUser request whose reply replaces the stored user. The
 * call button opens either a video-calling activity, fetching ICE server data first if none is
 * cached, or a fake call, on a rotating count. From onResume the activity registers with the
 * socket handler, which delivers CallPing events that open an incoming call and GetChat requests
 * that announce the user's status.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.BuildConfig;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyScreenHomeBinding;
import com.belbenor.randomcall.livechat.lva_impl.IceData;
import com.belbenor.randomcall.livechat.lva_impl.IceServerRs;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_Userdata;
import com.belbenor.randomcall.livechat.lva_mycontroller.ValidateBlockCheck;
import com.belbenor.randomcall.livechat.lva_myfragment.BlockListFragment;
import com.belbenor.randomcall.livechat.lva_screen.socket.SocketCallbacks;
import com.belbenor.randomcall.livechat.lva_screen.socket.SocketHandler;
import com.belbenor.randomcall.livechat.syncjob.databse.ConstantKt;
import com.belbenor.randomcall.livechat.syncjob.databse.api.StoreDataKt;
import com.belbenor.randomcall.livechat.utils.FragmentOnKeyBack;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;
import com.belbenor.randomcall.livechat.utils.Lva_my_FragmentPos;
import com.belbenor.randomcall.livechat.utils.Lva_my_UtilsDialog;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AllAdsKeyPlace;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment and fTag fields hold the target of the last GotoFragment call, and onKeyDown picks
 * its back-key behaviour from that field's type.
 */
public class Lva_my_ActivityHome extends Lva_my_ActivityBase implements View.OnClickListener, SocketCallbacks {

    /**
     * Bound in onCreate by DataBindingUtil; every visibility change for the app bar, ad area and
     * buttons in this class goes through it.
     */
    public LvaMyScreenHomeBinding homeBinding;
    /**
     * sharedPreferences is the "permissionStatus" file and holds the push token under "token";
     * sharepref is "MyPrefsFile" and holds the one-time policy flags "mychat" and "myfriends",
     * which read as true until the user accepts the matching dialog.
     */
    SharedPreferences sharedPreferences,sharepref;
    /**
     * CurrentUserId is set only when a stored user exists, and GetChat sends it as userId; token
     * is loaded from prefs or fetched from Firebase before CallValideUser reads it.
     */
    String CurrentUserId, token;
    /**
     * Editor for the "StoreData" prefs, where UpdateDialog records the day and version code of the
     * last update check.
     */
    private SharedPreferences.Editor editor;
    /**
     * Holds today's date as formatted in onCreate, compared with and then stored under the
     * "update" key.
     */
    private String CurrentDate = "";
    public AppUpdateManager appUpdateManager;
    /**
     * Request code handed to startUpdateFlowForResult; onActivityResult has no branch for it.
     */
    private static final int MY_REQUEST_CODE = 111;
    private Fragment fragment;
    /**
     * Tag passed to replace() so that findFragmentByTag can find and reuse the same fragment on a
     * later GotoFragment call.
     */
    private String fTag = "";
    /**
     * Created and shown by loadingData, dismissed when the block check answers, and shown again by
     * the block dialog's mail action until onActivityResult ends the process.
     */
    Dialog dialogLoading;
    /**
     * Starts false; GetChat sets it to true after sending HostIsOnline, so that message goes out
     * at most once per activity instance.
     */
    boolean isfirsttime;
    /**
     * Cleared by the make-call tap just before the fake call opens.
     */
    public boolean isCallingFragment;


    /**
     * Registered in UpdateDialog and unregistered in onDestroy; once a flexible update reports
     * DOWNLOADED, the user is offered a restart through a snackbar.
     */
    public InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }

    };
    /**
     * Cached ICE server reply, null until mIceServerCall succeeds; once set, call taps start the
     * video-calling activity without another request.
     */
    public IceServerRs iceServerConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the default Realm into the inherited realm field; the make-call tap reads stored
        // fake videos from it.
        realm = Realm.getDefaultInstance();
        homeBinding = DataBindingUtil.setContentView(this, R.layout.lva_my_screen_home);
        sharedPreferences = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        sharepref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        Window window = getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);

        // Drawing the system bar backgrounds with transparent colors lets the action-bar drawable
        // set as window background show behind the status and navigation bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);

        // The permission request is asynchronous, so onCreate carries on whether or not it is
        // granted; this class does not act on its result.
        if (ContextCompat.checkSelfPermission(Lva_my_ActivityHome.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // requesting permission to write external storage
            ActivityCompat.requestPermissions(Lva_my_ActivityHome.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

        // finish() does not return, so with no stored user the rest of onCreate still runs; the
        // null check before the block check keeps validation from starting in that case.
        if (App.GetUser(Lva_my_ActivityHome.this) != null) {
            CurrentUserId = App.GetUser(Lva_my_ActivityHome.this).getUserId();
        } else {
            startActivity(new Intent(this, Lva_my_ActivityLogin.class));
            finish();
        }

        setSupportActionBar(homeBinding.toolbar);
        // requireNonNull throws if no action bar exists; setSupportActionBar just above provides
        // one from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(false);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);

        // Ad loading is wrapped so that any exception from it is printed and setup continues.
        try {
            videochat_GeneralAds generalAds = new videochat_GeneralAds();
            generalAds.ShowNativeAlternetAdd(Lva_my_ActivityHome.this, homeBinding.fladplaceholder, homeBinding.flnative);
        } catch (Exception e) {
            e.printStackTrace();
        }

        homeBinding.actionProfile.setOnClickListener(this);
        homeBinding.actionAdFriends.setOnClickListener(this);
        homeBinding.actionHistroy.setOnClickListener(this);
        homeBinding.actionMakecall.setOnClickListener(this);
        SharedPreferences sharedPref = getSharedPreferences("StoreData", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        CurrentDate = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
        if (!CurrentDate.equals(sharedPref.getString("update", ""))) {
            // check for an app update at most once a day
            UpdateDialog();
        }

        // Only the minimum fetch interval of 3600 seconds is set here; no fetch or activate is
        // started in this class.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The home screen starts on the video-call fragment, which also makes the app bar, ad area
        // and buttons visible.
        GotoFragment(Lva_my_FragmentPos.CALL_PING);

        Lva_my_User currentUserData = App.GetUser(Lva_my_ActivityHome.this);
        if (currentUserData != null) {
            // A non-cancelable loading dialog covers the screen while the block check runs.
            loadingData();
            // The check runs with the user's id and reports whether the account is blocked.
            new ValidateBlockCheck(isBlock -> {
                // Dismissal is skipped while the activity is finishing, and an
                // IllegalStateException from a detached window is caught rather than crashing.
                if (!isFinishing()) {
                    try {
                        dialogLoading.dismiss();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                if (!isBlock) {
                    token=sharedPreferences.getString("token", null);
                    // With no stored token, a fresh one is fetched and stored first, then ValidUser
                    // is sent with it, as on the splash screen.
                    if (token==null){
                        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(Lva_my_ActivityHome.this,
                                instanceIdResult -> {
                                    token = instanceIdResult.getToken();
                                    sharedPreferences.edit().putString("token", token).apply();
                                    CallValideUser(currentUserData);
                                });
                    } else {
                        CallValideUser(currentUserData);
                    }
                } else {
                    // A blocked user gets the full-screen block dialog, whose two buttons both
                    // lead to System.exit.
                    blockUser();
                    Log.e("----------------- ", "Ooops! \nAccess Denied\n\nThis Action was Blocked. Lva_my_User\nrestrict Certain action for your account\n" +
                            "you can not connect again Because\nof suspicious lva_screen ");
                }
            }).execute(currentUserData.getUserId());
        }

        // These two listeners are set after validation starts, but the actions only fire on later
        // taps, so the order has no effect on them.
        homeBinding.actionMyFriends.setOnClickListener(this);
        homeBinding.actionMyChat.setOnClickListener(this);
    }

    /**
     * Today's date is written whatever the update query returns, so a failed or empty query still
     * waits until tomorrow. commit() writes synchronously. The same version code is also sent as
     * "code" in GetChat.
     */
    protected void UpdateDialog() {
        appUpdateManager = AppUpdateManagerFactory.create(Lva_my_ActivityHome.this);
        // The lookup is asynchronous: the flow starts only when an update is available and the
        // flexible type is allowed, and it runs under request code 111.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            Lva_my_ActivityHome.this,
                            MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

        // The listener is registered before the lookup answers, so a download already under way
        // still reports its DOWNLOADED state here.
        appUpdateManager.registerListener(listener);
        editor.putString("update", CurrentDate);
        editor.putInt("updateVer", BuildConfig.VERSION_CODE);
        editor.commit();
    }

    /**
     * The snackbar stays until the user acts; RESTART calls completeUpdate on the manager created
     * in UpdateDialog, which installs the downloaded update. It needs a root_view in the current
     * layout to attach to.
     */
    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.root_view),
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Builds the ValidUser request body from the user's id and the current token; a null user
     * sends nothing.
     */
    private void CallValideUser(Lva_my_User data) {
        if (data != null) {
            JsonObject object = new JsonObject();
            object.addProperty("eventName", "ValidUser");
            object.addProperty("userId", data.getUserId());
            object.addProperty("token", token);
            ValidUser(object);
        }
    }

    /**
     * Posts through the same userRegister endpoint that mIceServerCall uses, told apart by
     * eventName. On success the reply's data is written to storage and becomes App.user; a failed
     * or unsuccessful call leaves the stored user as it was.
     */
    private void ValidUser(JsonObject jsonObject) {
        if (RestClient.getAPIService(Lva_my_ActivityHome.this) != null) {
            RestClient.getAPIService(Lva_my_ActivityHome.this).userRegister(jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        Lva_my_Userdata userData = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), Lva_my_Userdata.class);
                        Lva_my_ConstantFunctions.write(Lva_my_ActivityHome.this, userData.getData());
                        App.user = userData.getData();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

                }
            });
        }
    }


    /**
     * Profile, history and friend-request taps switch fragments directly; chat and friends first
     * show a policy dialog until it has been accepted once, and the call button runs the
     * fake-or-real call rotation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_profile:
                GotoFragment(Lva_my_FragmentPos.USER_PROFILE);
                break;
            case R.id.action_histroy:
                GotoFragment(Lva_my_FragmentPos.CALL_HISTORY);
                break;
            case R.id.action_ad_friends:
                GotoFragment(Lva_my_FragmentPos.ADD_FRIENDS);
                break;
            case R.id.action_my_chat:
                // OK stores false and opens the chat, so the dialog is not shown again; Cancel
                // only closes it, so the next tap shows it again.
                if (sharepref.getBoolean("mychat",true)){

                    Dialog dialog= Lva_my_UtilsDialog.getInstance().createDialog(Lva_my_ActivityHome.this,false);
                    dialog.setContentView(R.layout.dialog_policy);
                    dialog.findViewById(R.id.okbtn).setOnClickListener(v->{
                        sharepref.edit().putBoolean("mychat",false).apply();

                        GotoFragment(Lva_my_FragmentPos.CHAT);
                        dialog.dismiss();
                    });
                    dialog.findViewById(R.id.cancelbtn).setOnClickListener(v->{
                        dialog.dismiss();
                    });
                    dialog.show();

                }else{
                    GotoFragment(Lva_my_FragmentPos.CHAT);
                }



                break;
            case R.id.action_makecall:
                // Fake-call rotation applies only while fake videos are stored. A count that went
                // past the target while none were stored also opens it. If getFakeCountRandom()
                // keeps returning 3, taps with counts 0, 1 and 2 place real calls and the fourth
                // tap opens the fake call.
                if (StoreDataKt.retrieveTableFakeVideo(realm).size() > 0) {
                    if (App.fakeCount >= App.getFakeCountRandom()) {
                        App.mGenerateRandomNumber();
                        App.fakeCount = 0;
                        // Not opened from the calling fragment: its end goes to the re-call screen.
                        isCallingFragment = false;
                        try {
                            GotoFragment(Lva_my_FragmentPos.FAKE_CALL);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The count is raised before the network check, so a tap with no network
                        // still moves the rotation toward the fake call.
                        App.fakeCount += 1;
                        if (isNetworkAvailable(Lva_my_ActivityHome.this, true)) {
                            // Request code 105 lets onActivityResult open the recall screen when
                            // the call ends with RESULT_OK.
                            if (iceServerConnection != null) {
                                startActivityForResult(new Intent(Lva_my_ActivityHome.this, Lva_my_ActivityVideoCalling.class)
                                        .putExtra(Lva_my_ConstantBundle.IceServer, iceServerConnection.getData())
                                        .putExtra(Lva_my_ConstantBundle.BYRANDOM, true), 105);
                            } else {
                                // With nothing cached, the ICE servers are fetched first and the
                                // call starts from that reply.
                                mIceServerCall();
                            }

                        }
                    }
                } else {
                    // With no stored fake videos the count still grows, so the first tap after
                    // videos are stored opens the fake call if the count has passed the target.
                    App.fakeCount += 1;
                    if (isNetworkAvailable(Lva_my_ActivityHome.this, true)) {
                        if (iceServerConnection != null) {
                            startActivityForResult(new Intent(Lva_my_ActivityHome.this, Lva_my_ActivityVideoCalling.class)
                                    .putExtra(Lva_my_ConstantBundle.IceServer, iceServerConnection.getData())
                                    .putExtra(Lva_my_ConstantBundle.BYRANDOM, true), 105);
                        } else {
                            mIceServerCall();
                        }
                    }
                }


                break;
            case R.id.action_my_friends:
                // Same one-time policy gate as the chat action, keyed by "myfriends".
                if (sharepref.getBoolean("myfriends",true)){
                    Dialog dialog= Lva_my_UtilsDialog.getInstance().createDialog(Lva_my_ActivityHome.this,false);
                    dialog.setContentView(R.layout.dialog_policy);
                    dialog.findViewById(R.id.okbtn).setOnClickListener(v->{
                        sharepref.edit().putBoolean("myfriends",false).apply();
                        GotoFragment(Lva_my_FragmentPos.MY_FRIENDS);
                        dialog.dismiss();
                    });
                    dialog.findViewById(R.id.cancelbtn).setOnClickListener(v->{
                        dialog.dismiss();
                    });
                    dialog.show();
                }else{
                    GotoFragment(Lva_my_FragmentPos.MY_FRIENDS);
                }


                break;
        }
    }

    /**
     * Sends {"eventName":"IceServer"} with a progress indicator shown until either callback runs.
     * On success the reply is cached in iceServerConnection and the video-calling activity starts
     * at once with request code 105; a null body or data throws NullPointerException, which is
     * caught, so nothing opens. A failure only hides the progress.
     */
    private void mIceServerCall() {
        if (RestClient.getAPIService(getActivityContext()) != null) {

            JsonObject object = new JsonObject();
            object.addProperty("eventName", "IceServer");
            Call<JsonObject> call = RestClient.getAPIService(getActivityContext()).userRegister(object);
            showProgress();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        try {
                            iceServerConnection = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);
                            startActivityForResult(new Intent(Lva_my_ActivityHome.this, Lva_my_ActivityVideoCalling.class)
                                    .putExtra(Lva_my_ConstantBundle.IceServer, iceServerConnection.getData())
                                    .putExtra(Lva_my_ConstantBundle.BYRANDOM, true), 105);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    hideProgress();
                }
            });
        }
    }

    /**
     * Each case reuses a fragment found under its tag, or creates one, and records the tag;
     * CALL_PING restores the full layout, most others hide the ad area and button row, FAKE_CALL
     * builds a new fragment every time and hides the system bars, and RE_CALL leaves the layout as
     * it is. An existing chat list is refreshed before it is shown again.
     */
    public void GotoFragment(Lva_my_FragmentPos pos) {
        switch (pos) {
            case CALL_PING:
                fragment = getSupportFragmentManager().findFragmentByTag("Lva_my_FragmentVideoCall");
                if (fragment == null) {
                    fragment = new Lva_my_FragmentVideoCall();
                }
                fTag = "Lva_my_FragmentVideoCall";
                mShowLayout();

                break;
            case CALL_HISTORY:
                fragment = getSupportFragmentManager().findFragmentByTag("Lva_my_FragmentHistory");
                if (fragment == null) {
                    fragment = new Lva_my_FragmentHistory();
                }
                fTag = "Lva_my_FragmentHistory";

                homeBinding.rlads.setVisibility(View.GONE);
                homeBinding.llbtns.setVisibility(View.GONE);

                break;
            case USER_PROFILE:
                fragment = getSupportFragmentManager().findFragmentByTag("Lva_my_FragmentProfile");
                if (fragment == null) {
                    fragment = new Lva_my_FragmentProfile();
                }
                fTag = "Lva_my_FragmentProfile";

                homeBinding.llbtns.setVisibility(View.GONE);
                homeBinding.rlads.setVisibility(View.GONE);
                break;
            case ADD_FRIENDS:
                fragment = getSupportFragmentManager().findFragmentByTag("Lva_my_FragmentFriendRequest");
                if (fragment == null) {
                    fragment = new Lva_my_FragmentFriendRequest();
                }
                fTag = "Lva_my_FragmentFriendRequest";
                homeBinding.llbtns.setVisibility(View.GONE);
                homeBinding.rlads.setVisibility(View.GONE);
                break;
            case MY_FRIENDS:
                fragment = getSupportFragmentManager().findFragmentByTag("Lva_my_FragmentMyFriend");
                if (fragment == null) {
                    fragment = new Lva_my_FragmentMyFriend();
                }
                fTag = "Lva_my_FragmentMyFriend";
                homeBinding.llbtns.setVisibility(View.GONE);
                homeBinding.rlads.setVisibility(View.GONE);
                break;
            case CHAT:
                fragment = getSupportFragmentManager().findFragmentByTag("Lva_my_FragmentChatList");
                if (fragment == null) {
                    fragment = new Lva_my_FragmentChatList();
                } else {
                    ((Lva_my_FragmentChatList) fragment).onRefresh();
                }
                fTag = "Lva_my_FragmentChatList";
                homeBinding.llbtns.setVisibility(View.GONE);
                homeBinding.rlads.setVisibility(View.GONE);
                break;
            case FAKE_CALL:
                mHideNavigationBar();
                fragment = new Lva_my_FragmentFakeCall();
                fTag = "Lva_my_FragmentFakeCall";
                break;
            case RE_CALL:
                fragment = getSupportFragmentManager().findFragmentByTag("Lva_my_FragmentReCall");
                if (fragment == null) {
                    fragment = new Lva_my_FragmentReCall();
                }
                fTag = "Lva_my_FragmentReCall";
                break;
            case BLOCK_LIST:
                fragment = getSupportFragmentManager().findFragmentByTag("BlockListFragment");
                if (fragment == null) {
                    fragment = new BlockListFragment();
                }
                fTag = "BlockListFragment";
                homeBinding.llbtns.setVisibility(View.GONE);
                homeBinding.rlads.setVisibility(View.GONE);
                break;
        }
        if (fragment != null) {
            mShowNavigationBar();
            try {
                // The replace goes on the back stack under fTag, and commitAllowingStateLoss lets
                // it run from network or dialog callbacks after state has been saved without
                // throwing.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                        fragment, fTag).addToBackStack(null).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Restores the app bar, ad area and buttons; the back-key handling calls it on leaving most
     * secondary fragments.
     */
    public void mShowLayout() {
        homeBinding.appBar.setVisibility(View.VISIBLE);
        homeBinding.rlads.setVisibility(View.VISIBLE);
        homeBinding.llbtns.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the GotoFragment cases, which hide only the ad area and buttons, this also hides the
     * app bar.
     */
    public void mHideLayout() {
        homeBinding.appBar.setVisibility(View.GONE);
        homeBinding.rlads.setVisibility(View.GONE);
        homeBinding.llbtns.setVisibility(View.GONE);
    }

    /**
     * Socket callback: only the CallPing event is handled. It opens the video-calling activity as
     * receiver with the raw event JSON and ICE data parsed from the event's "ice_server" string;
     * NEW_TASK with SINGLE_TOP lets it launch from a socket callback and reuse a calling screen
     * already on top. A missing key throws JSONException, which is caught, and nothing opens.
     */
    @Override
    public void call(JSONObject data) {
        try {
            if (data.getString("eventName").equals("CallPing")) {

                Intent video = new Intent(Lva_my_ActivityHome.this, Lva_my_ActivityVideoCalling.class);
                video.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                video.putExtra(Lva_my_ConstantBundle.JsonObject, data.toString());
                IceData iceServerRsData = Lva_my_ConstantFunctions.jsonToPojo(data.getString("ice_server"), IceData.class);
                video.putExtra(Lva_my_ConstantBundle.IceServer, iceServerRsData);
                video.putExtra(Lva_my_ConstantBundle.CallType, Lva_my_Constants.CallType.Receiver.ordinal());
                startActivity(video);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Socket callback that sends the user's status 0 to ChatServer and the build's version code to
     * VideoServer; when the stored user has a master id, it also sends HostIsOnline once with the
     * app signatures from AppSignatureHelper.
     */
    @Override
    public void GetChat() {
        try {
            JSONObject object = new JSONObject();
            object.put("userId", CurrentUserId);
            object.put("status", 0);
            object.put("eventName", "UserStatus");
            SocketHandler.getInstance().emitMessage("ChatServer", object);
            SocketHandler.getInstance().emitMessage("VideoServer", new JSONObject().put("eventName", "version").put("code", BuildConfig.VERSION_CODE));
            // App.user must already be set here, since getMaster_id is read from it directly.
            if (!isfirsttime && App.user.getMaster_id() != null) {
                JSONObject masterObject = new JSONObject();
                masterObject.put("eventName", "HostIsOnline");
                masterObject.put("app_secret", new AppSignatureHelper(Lva_my_ActivityHome.this).getAppSignatures());
                masterObject.put("userId", App.user.getUserId());
                SocketHandler.getInstance().emitMessage("VideoServer", masterObject);
                isfirsttime = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity is registered as a client before the connect, so events from the new connection
     * can reach call and GetChat.
     */
    void BindService() {
        SocketHandler.getInstance().registerClient(this);
        SocketHandler.getInstance().SocketConnect(this);
    }

    /**
     * Only removes this activity as a client; onDestroy asks the handler to disconnect separately.
     */
    void UnBindService() {
        SocketHandler.getInstance().UnregisterClient(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is one-shot: it is cleared before the recall screen starts, so later resumes do
        // not open it again.
        if (videochat_AllAdsKeyPlace.isfromrecall) {
            videochat_AllAdsKeyPlace.isfromrecall = false;
            Intent intent = new Intent(Lva_my_ActivityHome.this, Lva_my_RecallActivity.class);
            startActivity(intent);
        }
        // The socket is joined only once a connection address has been stored; with an empty value
        // the activity gets no socket events.
        if (!ConstantKt.APP_SOCKET_CONNECTION.equals(""))
            BindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is unregistered before the disconnect, so no callback reaches this activity
        // while it is torn down.
        UnBindService();
        SocketHandler.getInstance().DisconnectScoket(this);
        // appUpdateManager exists only if UpdateDialog ran today, so the null check covers days
        // when no update check was made.
        if (appUpdateManager != null && listener != null)
            appUpdateManager.unregisterListener(listener);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is handled here; other keys, such as volume, go to the superclass. It
        // is forwarded to the current fragment. Secondary fragments restore the full home layout
        // and consume the key. The video-call fragment or no fragment leaves for the start screen.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // The branch follows the type of the last fragment passed to GotoFragment.
        if (fragment instanceof Lva_my_FragmentHistory) {
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            mShowLayout();
            return true;
        } else if (fragment instanceof Lva_my_FragmentProfile) {
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            mShowLayout();
            return true;
        } else if (fragment instanceof Lva_my_FragmentFriendRequest) {
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            mShowLayout();
            return true;
        } else if (fragment instanceof Lva_my_FragmentMyFriend) {
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            mShowLayout();
            return true;
        } else if (fragment instanceof Lva_my_FragmentChatList) {
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            mShowLayout();
            return true;
        } else if (fragment instanceof BlockListFragment) {
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            mShowLayout();
            return true;
        } else if (fragment instanceof Lva_my_FragmentFakeCall) {
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            mShowLayout();
            return true;
        } else if (fragment instanceof Lva_my_FragmentReCall) {
            // Before its countdown ends the re-call fragment leaves the key unused.
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            return true;
        } else if (fragment instanceof Lva_my_FragmentVideoCall) {
            ((FragmentOnKeyBack) fragment).onKeyDown(keyCode, event);
            // Leaving from the video-call fragment starts the start screen and finishes home, and
            // the key is consumed.
            startActivity(new Intent(Lva_my_ActivityHome.this, Lva_my_ActivityStart.class));
            finish();
            return true;
        } else {
            startActivity(new Intent(Lva_my_ActivityHome.this, Lva_my_ActivityStart.class));
            finish();
            // With no fragment chosen yet, the start screen also opens, but the key still goes on
            // to the superclass.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Immersive sticky mode hides the status and navigation bars for the fake call; a swipe shows
     * them briefly and they hide again on their own. A NullPointerException from a missing window
     * or decor view is caught.
     */
    public void mHideNavigationBar() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting only LAYOUT_STABLE clears every other system UI flag, including the immersive and
     * hide flags set by mHideNavigationBar, so the bars come back.
     */
    private void mShowNavigationBar() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog spans the screen width with its height set by content, and neither a back press
     * nor a touch outside closes it.
     */
    void loadingData() {
        dialogLoading = new Dialog(Lva_my_ActivityHome.this);
        dialogLoading.setContentView(R.layout.lva_my_dialog_loading);
        dialogLoading.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialogLoading.setCanceledOnTouchOutside(false);
        dialogLoading.setCancelable(false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        dialogLoading.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogLoading.show();
    }

    /**
     * The mail action opens an email chooser with request code 1044 and shows the loading dialog
     * over it; onActivityResult then ends the process. Close ends the process at once, so no path
     * returns the blocked user to the app.
     */
    void blockUser() {
        final Dialog dialog = new Dialog(Lva_my_ActivityHome.this);
        dialog.setContentView(R.layout.lva_my_dialog_block);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.mailAs).setOnClickListener(v -> {
            dialog.dismiss();
            dialogLoading.show();
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // Each part of the mailto URI is encoded on its own so that spaces and separators in
            // the subject and body survive parsing.
            emailIntent.setData(Uri.parse("mailto:" + Uri.encode("support@mail.example") + "?subject=" +
                    Uri.encode("the subject") + "&body=" + Uri.encode("the body of the message")));
            startActivityForResult(Intent.createChooser(emailIntent, "Send Email..."), 1044);
        });
        dialog.findViewById(R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
            System.exit(0);
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Request 1044 comes from the block dialog's mail action: after the chooser returns, whatever
     * the result, the loading dialog stays up for 1000 ms and then the process ends. Request 105
     * comes from a random video call and opens the recall screen only when the call reports
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1044) {
            // Handler() binds to the main thread's looper here, so the delayed dismissal runs on
            // the UI thread.
            new Handler().postDelayed(() -> {
                dialogLoading.dismiss();
                System.exit(0);
            }, 1000);
        }
        if (requestCode == 105 && resultCode == RESULT_OK) {
            startActivity(new Intent(Lva_my_ActivityHome.this, Lva_my_RecallActivity.class));
        }
    }


    /**
     * Every back press raises a static counter that lasts as long as the process. When back-press
     * ads are turned on as "true" and the counter divides evenly by the configured interval, an
     * interstitial shows instead of finishing; with an interval of "3", presses 3 and 6 show the
     * ad and the others finish the activity.
     */
    @Override
    public void onBackPressed() {

        try {
            videochat_AllAdsKeyPlace.backpressadCount++;
            // A non-numeric interval makes parseInt throw, and "0" makes the modulo throw; both
            // are caught below and the activity finishes.
            if (new videochat_AdsPrefs(getApplicationContext()).getBackpressads().equalsIgnoreCase("true") && videochat_AllAdsKeyPlace.backpressadCount % Integer.parseInt(new videochat_AdsPrefs(getApplicationContext()).getbackpressadcounter()) == 0) {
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
