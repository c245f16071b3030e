/*
 * Runs the login screen: it styles the window, shows the policy dialog, sends a CheckKey request
 * and then routes by the stored user. A user with type above -1 is rechecked with the server once
 * the FCM token arrives, a lower type goes straight to the start screen, and with no user the
 * token is only cached. A guest tap stores a fixed user record and the guestlogin flag, which
 * onStart later reads to skip this screen. A Google tap runs sign-in, AccessTokenTask builds the
 * registration request, and RegisterUser stores the server's user before moving on; the token
 * field links the FCM callbacks to that path.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.databinding.LvaMyScreenLoginBinding;
import com.belbenor.randomcall.livechat.extrascreen.StartActivity;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_Userdata;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_AdsPrefs;
import com.tfb.fbtoast.FBToast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lva_my_ActivityLogin extends Lva_my_ActivityBase implements GoogleApiClient.OnConnectionFailedListener {


    /**
     * Request code that onActivityResult matches to pick the Google sign-in result out of other
     * activity results.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Opened on "MyPrefsFile"; holds the guestlogin flag that updateUI sets and onStart reads.
     */
    SharedPreferences sharepref;
    /**
     * Built in Initlization; enableAutoManage connects and disconnects it with this activity's
     * lifecycle and routes connection failures to onConnectionFailed.
     */
    GoogleApiClient mGoogleApiClient;
    LvaMyScreenLoginBinding ViewBinding;
    /**
     * FCM token, filled asynchronously by the success listeners in init; if AccessTokenTask runs
     * before either listener has fired, it is still null and the task asks FirebaseInstanceId
     * directly.
     */
    String token;
    TextView chkAccept;
    /**
     * Kept as a field so onDestroy can dismiss it.
     */
    Dialog policyDialog;
    /**
     * Preferences named "permissionStatus", where accepting the policy records Ispolicy as true.
     */
    private SharedPreferences permissionStatus;

    /**
     * Window styling and the layout come first because init reads ViewBinding. The guest and
     * Google rows are shown only when their videochat_AdsPrefs flags equal "true" in any letter
     * case; any other value hides them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow(); // in Activity's onCreate() for instance
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.gradient_theme);
        // Drawing the system bar backgrounds in transparent colors lets the gradient window
        // background show behind the status and navigation bars.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        w.setBackgroundDrawable(drawable);

        // The binding must exist before any ViewBinding field is touched below.
        ViewBinding = DataBindingUtil.setContentView(this, R.layout.lva_my_screen_login);
        sharepref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        videochat_AdsPrefs prefs = new videochat_AdsPrefs(this);

        if (prefs.getguestloginflag().equalsIgnoreCase("true")) {
            ViewBinding.loginguest.setVisibility(View.VISIBLE);
        } else {
            ViewBinding.loginguest.setVisibility(View.GONE);

        }
        if (prefs.getgoogleloginflag().equalsIgnoreCase("true")) {
            ViewBinding.rlgoogle.setVisibility(View.VISIBLE);
        } else {
            ViewBinding.rlgoogle.setVisibility(View.GONE);

        }
        chkAccept = findViewById(R.id.chkAccept);


        init();
    }

    /**
     * Order matters: the CheckKey request and the policy dialog start before the stored-user
     * branch, and the click listeners are attached last.
     */
    private void init() {

        ViewBinding.tvterms.setOnClickListener(view -> startActivity(new Intent(Lva_my_ActivityLogin.this, Lva_my_ActivityPolicy.class)));
        ViewBinding.tvprivacy.setOnClickListener(view -> {
            try {
                Uri uri = Uri.parse(getString(R.string.privacypolicy));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(Lva_my_ActivityLogin.this);


        // Sent through RegisterUser, so a successful CheckKey response also saves the returned
        // user, opens Lva_my_ActivityStart and finishes this screen, just as a Google sign-in
        // does.
        JsonObject params = new JsonObject();
        params.addProperty("eventName", "CheckKey");
        params.addProperty("getFacebookKey", AppSignatureHelper.getFacebookKey());
        params.addProperty("headerKey", appSignatureHelper.getAppSignatures());
        params.addProperty("packnage", getPackageName() + "zcx");
        RegisterUser(params);

        // Shown on every creation; the Ispolicy value saved by its OK button is not read here.
        showPrivacyDialog();
        Lva_my_User lva_my_user = App.GetUser(this);
        if (lva_my_user != null) {

            // Example: a stored type of 0 waits for the token and then calls ValidUser, while -1
            // opens the start screen at once with no network call.
            if (lva_my_user.getType() > -1) {

                // Registering with the activity scopes the listener to it, so the listener is
                // removed when the activity stops.
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
                    token = instanceIdResult.getToken();
                    JsonObject params1 = new JsonObject();
                    params1.addProperty("eventName", "ValidUser");
                    params1.addProperty("userId", lva_my_user.getUserId());
                    params1.addProperty("token", token);
                    params1.addProperty("Packagename", getPackageName());

                    // ValidUser is sent only after the token is known, so the request carries it.
                    ValidUser(params1);

                });
            } else {
                startActivity(new Intent(this, Lva_my_ActivityStart.class));
                finish();
            }
        } else {
            // With no stored user, the token is only cached for a later Google sign-in.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(Lva_my_ActivityLogin.this, instanceIdResult -> token = instanceIdResult.getToken());
        }

        // The guest and Google click listeners are attached last. That happens even when this screen has
        // already started another activity.
        Initlization();

    }

    /**
     * Reads privacy.html from assets line by line, joins the lines with newlines and loads them
     * into the dialog's WebView as inline HTML. The dialog cannot be cancelled, so the user must
     * press a button: okbtn dismisses it and records acceptance, and okbtn1 finishes the activity.
     */
    private void showPrivacyDialog() {
        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);


        policyDialog = new Dialog(getActivityContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        policyDialog.setCancelable(false);
        policyDialog.setContentView(R.layout.lva_my_dialog_policy);

        WebView webView = policyDialog.findViewById(R.id.webview);

        // Transparent so the dialog's own background shows through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);

        try {
            InputStream fraw = getAssets().open("privacy.html");
            BufferedReader brin = new BufferedReader(new InputStreamReader(fraw));
            String line = null;
            StringBuilder returnString = new StringBuilder();

            while ((line = brin.readLine()) != null) {
                returnString.append(line).append("\n");
            }
            brin.close();
            webView.loadDataWithBaseURL(null, returnString.toString(), "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        policyDialog.findViewById(R.id.okbtn).setOnClickListener(v -> {
            policyDialog.dismiss();
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(Lva_my_ConstantBundle.Ispolicy, true);
            editor.apply();

        });

        policyDialog.findViewById(R.id.okbtn1).setOnClickListener(v -> {
            // Declining closes the login screen; onDestroy then dismisses the dialog.
            finish();

        });

        policyDialog.show();

    }

    /**
     * Dismissing here keeps the dialog window from outliving the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (policyDialog != null) {
            policyDialog.dismiss();
            policyDialog = null;
        }
    }

    /**
     * Guest taps go to updateUI; the Google options ask for the id, profile and email that
     * AccessTokenTask later reads from the account.
     */
    private void Initlization() {
        ViewBinding.loginguest.setOnClickListener(v -> {

            updateUI();


        });
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId().requestProfile().requestEmail().build();
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        // The sign-in screen reports back through onActivityResult with RC_SIGN_IN.
        ViewBinding.rlgoogle.setOnClickListener(v ->
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN));
    }

    /** A picked Google account is registered with the server; a cancelled sign-in changes nothing. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                // The task assembles the request in the background and hands it to RegisterUser in
                // onPostExecute.
                new AccessTokenTask(result.getSignInAccount()).execute();
            }
        }
    }


    /**
     * Builds the UserRegistered request from the picked account: the Google id as userId, the
     * display name and photo URL, gender fixed at 0 and the GMAIL login type value. doInBackground
     * only assembles the JSON; onPostExecute runs on the main thread and posts it through
     * RegisterUser.
     */
    @SuppressLint("StaticFieldLeak")
    private class AccessTokenTask extends AsyncTask<String, JsonObject, JsonObject> {
        private GoogleSignInAccount acct;

        private AccessTokenTask(GoogleSignInAccount account) {
            acct = account;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JsonObject doInBackground(String... calls) {
            JsonObject params = new JsonObject();
            params.addProperty("eventName", "UserRegistered");
            params.addProperty("userId", acct.getId());
            // Falls back to a direct token lookup when the init listeners have not stored one yet.
            params.addProperty("token", token != null ? token : FirebaseInstanceId.getInstance().getToken());
            params.addProperty("Name", acct.getDisplayName());
            params.addProperty("Gender", 0);
            params.addProperty("type", Lva_my_Constants.LoginType.GMAIL.getValue());
            params.addProperty("Profile", acct.getPhotoUrl().toString());

            return params;
        }

        @Override
        protected void onPostExecute(JsonObject result) {
            super.onPostExecute(result);

            RegisterUser(result);
        }
    }


    /**
     * Posts to the same userRegister endpoint as RegisterUser. On a 2xx response it parses the
     * body into Lva_my_Userdata, writes the user to storage and sets App.user, and only then opens
     * Lva_my_ActivityStart, all on the main thread. A failure or a non-2xx response leaves the
     * login screen open and changes nothing.
     */
    private void ValidUser(JsonObject params) {
        RestClient.getAPIService(Lva_my_ActivityLogin.this).userRegister(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    Lva_my_Userdata data = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), Lva_my_Userdata.class);
                    Lva_my_ConstantFunctions.write(Lva_my_ActivityLogin.this, data.getData());
                    App.user = data.getData();
                    startActivity(new Intent(Lva_my_ActivityLogin.this, Lva_my_ActivityStart.class));
                    finish();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Unlike ValidUser, the parse and write run on a new thread, and the start screen opens
     * without waiting for that thread to finish.
     */
    private void RegisterUser(JsonObject params) {
        try {

            RestClient.getAPIService(Lva_my_ActivityLogin.this).userRegister(params).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        new Thread(() -> {
                            Lva_my_Userdata data = (Lva_my_Userdata) Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), Lva_my_Userdata.class);
                            Lva_my_ConstantFunctions.write(Lva_my_ActivityLogin.this, data.getData());

                            App.user = data.getData();
                        }).start();

                        startActivity(new Intent(Lva_my_ActivityLogin.this, Lva_my_ActivityStart.class));
                        finish();


                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            // Catches only what is thrown while the call is created or enqueued, not errors inside
            // the callbacks.
            e.printStackTrace();
        }
    }


    /**
     * Called by enableAutoManage when the client fails to connect. It clears the default account
     * and reconnects, and if the client is connected it also revokes access, ignoring the result.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        mGoogleApiClient.clearDefaultAccountAndReconnect();

        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(status -> {
            });
        }
    }

    /**
     * A stored guest flag sends the user past this screen: a getlogindetailsflag of "true" picks
     * StartActivity, and any other value picks Lva_my_ActivityStart. This runs after onCreate, so
     * init's requests and the policy dialog have already started.
     */
    @Override
    public void onStart() {
        if (sharepref.getBoolean("guestlogin", false)) {

            if (new videochat_AdsPrefs(getActivityContext()).getlogindetailsflag().equalsIgnoreCase("true")) {
                startActivity(new Intent(Lva_my_ActivityLogin.this, StartActivity.class));

            } else {
                startActivity(new Intent(Lva_my_ActivityLogin.this, Lva_my_ActivityStart.class));

            }
            finish();
        }
        super.onStart();


    }

    /**
     * Guest login: builds the user from a fixed JSON literal instead of a server reply, then
     * writes it and sets App.user on a background thread. It then shows a toast and routes the
     * same way onStart does.
     */
    private void updateUI() {



        new Thread(() -> {
            Lva_my_Userdata data = Lva_my_ConstantFunctions.jsonToPojo("{\"code\":200,\"data\":{\"userId\":\"123\",\"token\":\"FCM_TOKEN_PLACEHOLDER\",\"Name\":\"demo app\",\"Gender\":0,\"type\":1,\"Profile\":\"https://photos.example/photo.jpg\",\"FreeCoin\":0,\"Coin\":0,\"Lastlogin\":\"2021-12-14T13:40:31.884Z\",\"Packagename\":\"com.demo.videocall.girls\"},\"message\":\"success.\"}", Lva_my_Userdata.class);
            Lva_my_ConstantFunctions.write(Lva_my_ActivityLogin.this, data.getData());
            App.user = data.getData();
        }).start();

        FBToast.successToast(this,
                "Login Successful!", Toast.LENGTH_LONG, Gravity.CENTER);
        if (new videochat_AdsPrefs(getActivityContext()).getlogindetailsflag().equalsIgnoreCase("true")) {
            startActivity(new Intent(Lva_my_ActivityLogin.this, StartActivity.class));

        } else {
            startActivity(new Intent(Lva_my_ActivityLogin.this, Lva_my_ActivityStart.class));

        }


        finish();
        // Written after finish(); apply still persists it, and the flag makes the next onStart
        // skip this screen.
        sharepref.edit().putBoolean("guestlogin", true).apply();
    }


}
