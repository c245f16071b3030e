/*
 * Builds the app's start screen, a hub of buttons that open the other screens. Each button is
 * shown or hidden by a string flag from videochat_AdsPrefs. Most buttons, and some back presses,
 * raise one static tap counter that decides whether an interstitial ad is shown before the next
 * screen. The real video call button first asks for a policy consent, stored in shared
 * preferences. It then fetches ICE server data over Retrofit and starts the calling screen for a
 * result, and a successful result leads on to the recall screen.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.databinding.LvaMyScreenStartBinding;
import com.belbenor.randomcall.livechat.extrascreen.StartActivity;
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

public class Lva_my_ActivityStart extends Lva_my_ActivityBase {
     /**
      * Set by DataBindingUtil.setContentView in onCreate; every listener and maininit reads views
      * from it, so it must be assigned before any of them runs.
      */
     LvaMyScreenStartBinding ViewBinding;
    /**
     * Opened in onCreate before any listener is attached, so the click handler can read it.
     */
    SharedPreferences sharepref;
    /**
     * Holds the last parsed ICE server response; it is written only in IceCall's success callback
     * and read right after to fill the calling intent.
     */
    IceServerRs iceServerRs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is styled before setContentView so the gradient shows behind the transparent
        // status and navigation bars.
        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.gradient_theme);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
        ViewBinding = DataBindingUtil.setContentView(this, R.layout.lva_my_screen_start);
        // The policy-accepted flag read in the click handler lives in this file.
        sharepref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // The request fires if any one of the four permissions is denied, and it then asks for all
        // four together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            PermissionDialog();
        }


        // A failure in the native ad is caught here so the rest of onCreate still sets up the
        // buttons.
        try {
            new videochat_GeneralAds().ShowNativeAlternetAdd(this, ViewBinding.fladplaceholder, ViewBinding.flnative);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the binding is set, since it changes the visibility of bound views.
        maininit();

        ViewBinding.LLRealvideocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The flag defaults to true, so the first tap on a fresh install shows the
                    // policy dialog.
                    if (sharepref.getBoolean("videoallmain", true)) {
                        final Dialog dialog = Lva_my_UtilsDialog.getInstance().createDialog(getActivityContext(), false);
                        dialog.setContentView(R.layout.dialog_policy);
                        // The OK path stores false before calling IceCall, so later taps skip the
                        // dialog and call IceCall directly.
                        dialog.findViewById(R.id.okbtn).setOnClickListener(v -> {
                            sharepref.edit().putBoolean("videoallmain", false).apply();
                            IceCall();
                            dialog.dismiss();
                        });
                        // Cancel only dismisses and writes nothing, so the dialog appears again on
                        // the next tap.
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
        });
        ViewBinding.LLvideocall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Incremented before the modulo test, so the counter value the test sees
                    // includes this tap.
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                    // VideoCallScreelClick is static and shared by every button and the back
                    // press, so the Nth tap anywhere on this screen takes the ad path. With a
                    // counter of "3", taps 3, 6 and 9 go through ShowInterstitialAdsOnclick and
                    // all others open the screen directly. A non-numeric counter or "0" reads as
                    // the default.
                    if(videochat_AllAdsKeyPlace.VideoCallScreelClick% Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter())==0){
                        // The ad path hands the target screen to ShowInterstitialAdsOnclick rather
                        // than starting it here; "false" is passed as on every other button.
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this,Lva_my_ActivityHome.class,"false");
                    }else{
                        startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ActivityHome.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ViewBinding.cardfreelivedating.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                    // If the stored counter is not an integer, parseInt throws and the catch below
                    // swallows it, so the tap opens nothing. A counter of 0 throws
                    // ArithmeticException on the modulo and ends the same way.
                    if(videochat_AllAdsKeyPlace.VideoCallScreelClick% Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter())==0){
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this,Lva_my_ActivityScreenLiveDating.class,"false");
                    }else{
                        startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ActivityScreenLiveDating.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same counter and ad test as the buttons above, with the nearby screen as the target.
        ViewBinding.cardnearbylivechat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                    if(videochat_AllAdsKeyPlace.VideoCallScreelClick% Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter())==0){
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this,Lva_my_ActivityScreenNearbyMe.class,"false");
                    }else{
                        startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ActivityScreenNearbyMe.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ViewBinding.LLPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The policy address comes from a string resource; a failed parse or a missing
                    // viewer is caught and the tap does nothing.
                    Uri uri = Uri.parse(getString(R.string.privacypolicy));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ViewBinding.LLShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The message is a fixed greeting followed by the store listing address, and
                    // the app name is sent separately as the subject.
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.belbenor.randomcall.livechat" + "\n\n";
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                    // A chooser is used so the user picks the share target each time.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        ViewBinding.LLRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app's market scheme first.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.belbenor.randomcall.livechat"));
                // These flags open the store in its own task and keep it off this task's history.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // If no app handles the market scheme, the same listing is opened as a web
                    // address instead; an exception here is not caught.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.belbenor.randomcall.livechat")));
                }
            }
        });

        // Extra Buttons
        ViewBinding.videocallwithgirls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                    // Same counter test as the other buttons; with a counter of 2, the second,
                    // fourth and so on tap across all these buttons takes the ad path.
                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(
                            new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this, Lva_my_ActivityExtra.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ActivityExtra.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Counter and ad test as above, with the second extra screen as the target.
        ViewBinding.adviceforcouple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(
                            new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this, Lva_my_ActivityExtra2.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ActivityExtra2.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Counter and ad test as above, with the new card screen as the target.
        ViewBinding.latestvideocall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this, Lva_my_ActivityCardNew.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ActivityCardNew.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Counter and ad test as above, with the hot chicks screen as the target.
        ViewBinding.joinliveroom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getActivityContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this, Lva_my_ActivityHotchicks.class, "false");
                    } else {
                        startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ActivityHotchicks.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests all four permissions under request code 123, and any exception from the request is
     * caught and logged.
     */
    private void PermissionDialog() {
        try {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each button from its own flag. Only a value equal to "true", ignoring case, shows it.
     * Any other string hides it with GONE, so it takes no layout space.
     */
    private void maininit() {

            // A new videochat_AdsPrefs is built for each check; this method has no try, so an
            // exception here propagates out of onCreate.
            if (new videochat_AdsPrefs(getActivityContext()).getRealVideocallflag().equalsIgnoreCase("true")) {
                ViewBinding.LLRealvideocall.setVisibility(View.VISIBLE);
            }else {
                ViewBinding.LLRealvideocall.setVisibility(View.GONE);
            }

            if (new videochat_AdsPrefs(getActivityContext()).getVideocallflag().equalsIgnoreCase("true")) {
                ViewBinding.LLvideocall.setVisibility(View.VISIBLE);
            }else {
                ViewBinding.LLvideocall.setVisibility(View.GONE);
            }

        // The cards below follow the same rule: "TRUE" or "True" shows the view, and "yes" or "1"
        // hides it.
        if (new videochat_AdsPrefs(getActivityContext()).getfreelivedatingflag().equalsIgnoreCase("true")) {
            ViewBinding.cardfreelivedating.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.cardfreelivedating.setVisibility(View.GONE);
        }

        if (new videochat_AdsPrefs(getActivityContext()).getnearbylivechatflag().equalsIgnoreCase("true")) {
            ViewBinding.cardnearbylivechat.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.cardnearbylivechat.setVisibility(View.GONE);
        }

        if (new videochat_AdsPrefs(getActivityContext()).getadviceforcoupleflag().equalsIgnoreCase("true")) {
            ViewBinding.adviceforcouple.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.adviceforcouple.setVisibility(View.GONE);
        }

        if (new videochat_AdsPrefs(getActivityContext()).getlatestvideocallflag().equalsIgnoreCase("true")) {
            ViewBinding.latestvideocall.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.latestvideocall.setVisibility(View.GONE);
        }

        if (new videochat_AdsPrefs(getActivityContext()).getvideocallwithgirlsflag().equalsIgnoreCase("true")) {
            ViewBinding.videocallwithgirls.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.videocallwithgirls.setVisibility(View.GONE);
        }

        if (new videochat_AdsPrefs(getActivityContext()).getjoinroomflag().equalsIgnoreCase("true")) {
            ViewBinding.joinliveroom.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.joinliveroom.setVisibility(View.GONE);
        }

        // The rate, privacy and share rows use the same show or hide rule, each from its own flag.
        if (new videochat_AdsPrefs(getActivityContext()).getrateappflag().equalsIgnoreCase("true")) {
            ViewBinding.LLRate.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.LLRate.setVisibility(View.GONE);
        }

        if (new videochat_AdsPrefs(getActivityContext()).getprivacyflag().equalsIgnoreCase("true")) {
            ViewBinding.LLPrivacy.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.LLPrivacy.setVisibility(View.GONE);
        }

        if (new videochat_AdsPrefs(getActivityContext()).getshareappflag().equalsIgnoreCase("true")) {
            ViewBinding.LLShare.setVisibility(View.VISIBLE);
        }else {
            ViewBinding.LLShare.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the result of the calling screen started by IceCall with request code 105.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 105 with RESULT_OK moves on to the recall screen; a cancelled call or
        // any other code does nothing here.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_RecallActivity2.class));
            }
        }
    }

    /**
     * Fetches ICE server data and starts the calling screen with it. The progress indicator is
     * shown before the call is queued, and both callbacks hide it, so it always closes.
     */
    private void IceCall() {
        // The request body is a single field, eventName set to IceServer, sent through the
        // userRegister endpoint.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("eventName", "IceServer");
        Call<JsonObject> call = RestClient.getAPIService(getActivityContext()).userRegister(jsonObject);
        showProgress();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideProgress();
                // A non-success HTTP status only hides the progress; no screen opens and no error
                // is shown.
                if (response.isSuccessful()) {
                    // The body is turned back into a JSON string and parsed into IceServerRs,
                    // whose data is passed on in the intent.
                    iceServerRs = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);
                    Intent i = new Intent(getActivityContext(), Lva_my_ActivityVideoCalling.class);
                    i.putExtra(Lva_my_ConstantBundle.IceServer, iceServerRs.getData());
                    // BYRANDOM is set to true on this path.
                    i.putExtra(Lva_my_ConstantBundle.BYRANDOM, true);
                    // Code 105 ties this launch to the check in onActivityResult.
                    startActivityForResult(i, 105);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure also only hides the progress.
                hideProgress();
            }
        });
    }

    public void onResume() {
        // The static flag is cleared before the recall screen starts, so it fires once per time it
        // is set.
        if (videochat_AllAdsKeyPlace.isfromrecall2) {
            videochat_AllAdsKeyPlace.isfromrecall2 = false;
            startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_RecallActivity2.class));
        }
        // The super call comes after the redirect, so the recall screen is started before the base
        // resume logic runs.
        super.onResume();
    }


    /**
     * super.onBackPressed is never called, so the default back behaviour does not run. Each path
     * below starts another screen and finishes itself, shows a dialog, or hands off to the ad
     * helper.
     */
    public void onBackPressed() {
        try {
            // When the login details flag is "true", back goes to StartActivity instead of the
            // exit flow. It goes through the same shared tap counter as the buttons.
            if (new videochat_AdsPrefs(getApplicationContext()).getlogindetailsflag().equalsIgnoreCase("true")) {
                try {
                    videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                    if (videochat_AllAdsKeyPlace.VideoCallScreelClick % Integer.parseInt(new videochat_AdsPrefs(getApplicationContext()).getVideochat_VideoCallAdsCounter()) == 0) {
                        // The back paths pass "true" to the ad helper, unlike the buttons, which
                        // pass "false".
                        videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this,StartActivity.class,"true");
                    } else {
                        // finish() comes right after the start, so this screen is removed from the
                        // back stack.
                        startActivity(new Intent(Lva_my_ActivityStart.this, StartActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When the back ads flag is not "true", the exit screen opens at once with no
                // dialog and no change to the counter.
                if (new videochat_AdsPrefs(getActivityContext()).getBackpressads().equalsIgnoreCase("true")) {
                    // The exit dialog path does not raise the tap counter; only the path in the
                    // else branch below does.
                    if (new videochat_AdsPrefs(getActivityContext()).getvideochat_ExitDialogFlag().equalsIgnoreCase("true")) {
                        // The full-screen theme with no title bar and the translucent black
                        // background make the dialog cover the whole screen.
                        final Dialog exitdialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
                        exitdialog.setCancelable(true);
                        exitdialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_transparent)));
                        exitdialog.setContentView(R.layout.exit_dialog);
                        // The exit dialog has its own native ad slot.
                        new videochat_GeneralAds().ShowNativeAlternetAdd(getActivityContext(), exitdialog.findViewById(R.id.fl_adplaceholder), exitdialog.findViewById(R.id.flnative));
                        // Only the exit button leaves; it dismisses the dialog before finishing so
                        // the dialog is not left attached to a finished activity.
                        exitdialog.findViewById(R.id.btnexit).setOnClickListener(view -> {
                            exitdialog.dismiss();
                            startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ExitActivity.class));
                            finish();
                        });
                        // No, home and close all just dismiss, so the user stays on this screen.
                        exitdialog.findViewById(R.id.btnno).setOnClickListener(view -> {
                            exitdialog.dismiss();
                        });
                        exitdialog.findViewById(R.id.btnhome).setOnClickListener(view -> {
                            exitdialog.dismiss();
                        });
                        exitdialog.findViewById(R.id.ivclose).setOnClickListener(view -> {
                            exitdialog.dismiss();
                        });
                        exitdialog.show();
                    } else {
                        // Without the dialog, back counts as a tap; for example, with a counter of
                        // 3, the third tap goes through the ad path to the exit screen.
                        videochat_AllAdsKeyPlace.VideoCallScreelClick++;
                        if(videochat_AllAdsKeyPlace.VideoCallScreelClick% Integer.parseInt(new videochat_AdsPrefs(getApplicationContext()).getVideochat_VideoCallAdsCounter())==0){
                            videochat_AllAdsKeyPlace.ShowInterstitialAdsOnclick(Lva_my_ActivityStart.this,Lva_my_ExitActivity.class,"true");
                        }else{
                            startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ExitActivity.class));
                            finish();
                        }

                    }
                } else {
                    // The plain exit path, taken when back ads are off.
                    startActivity(new Intent(Lva_my_ActivityStart.this, Lva_my_ExitActivity.class));
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
