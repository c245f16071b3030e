/*
 * Shows the signed-in user's profile (name, gender, photo) and lets them rename themselves, change
 * the photo, log out or delete the account, while guests see only a sign-up link. onViewCreated
 * chooses between the two layouts, then SetData reads the user from App and LoadPhoto fills the
 * views, and each button reaches its action through onClick. A photo change runs askForPermission,
 * then the system permission dialog and onRequestPermissionsResult, then TakeAction's image
 * picker, onActivityResult, the UpdatePhoto upload and a LoadPhoto refresh. Successful server
 * calls made through RestClient and Retrofit write the changed user to disk and to App.user, and
 * logout or deletion wipes that local state and restarts at the login screen.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static android.content.Context.MODE_PRIVATE;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyFragmentProfileBinding;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.utils.FragmentOnKeyBack;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;
import com.belbenor.randomcall.livechat.utils.Lva_my_DatabaseHelper;
import com.belbenor.randomcall.livechat.utils.Lva_my_FragmentPos;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import java.io.File;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the profile tab; it also receives back-key presses through FragmentOnKeyBack and
 * handles every clickable view of its layout as the single OnClickListener.
 */
public class Lva_my_FragmentProfile extends Lva_my_FragmentBase implements FragmentOnKeyBack, View.OnClickListener {
    /**
     * Set in onCreateView; every later method reaches the views through it, so none of them may
     * run before onCreateView.
     */
    LvaMyFragmentProfileBinding ViewBinding;
    View view;

    /**
     * Filled only by SetData, so it stays null for guests; the methods that read it are reached
     * only through listeners that SetData itself registers.
     */
    Lva_my_User user;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewBinding = DataBindingUtil.inflate(inflater, R.layout.lva_my_fragment_profile,
                container, false);

        ActionBar mActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(mActionBar);
        mActionBar.setDisplayShowCustomEnabled(true);

        ActionBar mActionBar1 = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(mActionBar1);
        mActionBar1.setDisplayShowTitleEnabled(false);


        ActionBar mActionBar4 = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(mActionBar4);
        mActionBar4.setDisplayHomeAsUpEnabled(true);

        ActionBar mActionBar2 = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(mActionBar2);
        mActionBar2.setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);

        Drawable wallpaper = getActivity().getResources().getDrawable(R.drawable.bg_actionbar);
        ActionBar mActionBar3 = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(mActionBar3);
        mActionBar3.setBackgroundDrawable(wallpaper);


        // Needed so the up arrow's android.R.id.home selection is delivered to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);


        // Inflated with no parent because the action bar, not this layout, becomes its parent
        // through setCustomView.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.lva_my_custom_actionbar_title, null);
        ActionBar mActionBar8 = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(mActionBar8);
        mActionBar8.setCustomView(v);
        AppCompatTextView textviewtitle = v.findViewById(R.id.txt_title);
        textviewtitle.setText("Profile");

        // Any exception from the banner setup is caught and printed, so an ad failure still lets
        // the profile view be returned.
        try {
            videochat_GeneralAds generalAds = new videochat_GeneralAds();
            generalAds.BannerAds(getActivityContext(), ViewBinding.fladplaceholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        if (App.GetUser(getActivity()).getType() < 0) {
            ViewBinding.llSignup.setVisibility(View.VISIBLE);
            ViewBinding.tvSignup.setOnClickListener(this);
        } else {
            permissionStatus = getMainActivity().getSharedPreferences("permissionStatus", MODE_PRIVATE);

            init();
            SetData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gender text: a value above zero reads as female and anything else as male, so 1 shows female
     * and 0 shows male.
     */
    private void SetData() {
        user = App.GetUser(getMainActivity());

        LoadPhoto();

        ViewBinding.tvGender.setText(String.format("%s", user.getGender() > 0 ? getString(R.string.female) : getString(R.string.male)));
        ViewBinding.tvUpdate.setOnClickListener(this);
        ViewBinding.tvLogout.setOnClickListener(this);
        ViewBinding.tvPurchase.setOnClickListener(this);
        ViewBinding.changeProfile.setOnClickListener(this);
        ViewBinding.tvDeleteProfile.setOnClickListener(this);
    }

    /**
     * A profile value that IsvalidUrl accepts is loaded as it is; any other value is taken as a
     * file name and appended to Lva_my_Constants.img_path. Both Glide caches are switched off:
     * UpdatePhoto always saves the same name userId.png, so the reload after an upload fetches the
     * new image instead of the old cached one.
     */
    private void LoadPhoto() {
        ViewBinding.etUserName.setText(user.getName());
        if (user.getProfile() != null) {


            String imgPath;
            if (Lva_my_ConstantFunctions.IsvalidUrl(user.getProfile())) {
                imgPath = user.getProfile();
            } else {
                imgPath = Lva_my_Constants.img_path + user.getProfile();
            }

            try {
                RequestBuilder<Drawable> requestBuilder = Glide.with(ViewBinding.ciUserImage.getContext()).load(imgPath).placeholder(user.getGender() != 0 ?
                        R.drawable.female : R.drawable.male)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                requestBuilder.into(ViewBinding.ciUserImage);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else {
            // With no profile value, the gender drawable is set as the view's background rather
            // than loaded through Glide.
            ViewBinding.ciUserImage.setBackgroundResource(user.getGender() != 0 ?
                    R.drawable.female : R.drawable.male);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTING_SCREEN_REQUEST_CODE) {
            askForPermission(new String[]{Lva_my_Constants.getInstance().permissionsRequired[2]});
        } else if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedImage = data.getData();
                    UpdatePhoto(Lva_my_ConstantFunctions.getPath(getMainActivity(), selectedImage));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the event name, user id and the current name field as multipart form parts. Nothing
     * happens if getAPIService returns null. The progress view stays up until one of the two
     * callbacks hides it, and only the HTTP status decides success: the response body is not read.
     */
    private void UpdateProfile() {
        if (RestClient.getAPIService(getActivity()) != null) {
            RequestBody event_name = RequestBody.create(MultipartBody.FORM, "UpdateProfile");
            RequestBody user_id = RequestBody.create(MultipartBody.FORM, user.getUserId());
            RequestBody user_name = RequestBody.create(MultipartBody.FORM, ViewBinding.etUserName.getText().toString());

            Call<JsonObject> call = RestClient.getAPIService(getMainActivity()).UpdateProfile(event_name, user_id,
                    user_name);

            showProgress();

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        user.setName(ViewBinding.etUserName.getText().toString());
                        // Writing the user runs on a worker thread so that disk I/O stays off the
                        // main thread, where Retrofit delivers its callbacks on Android.
                        new Thread(() -> {
                            Lva_my_ConstantFunctions.write(getMainActivity(), user);
                            App.user = user;
                        }).start();
                        showSnackbarSuccess(getString(R.string.profile_update));
                    } else {
                        showSnackbarError(getString(R.string.profile_upload_error));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    hideProgress();
                    showSnackbarError(getString(R.string.profile_upload_error));
                }
            });
        }
    }

    /**
     * The file is sent as the form part "image" with the name userId plus ".png" whatever the real
     * format is. For user id 42 the part is named 42.png, and on success the profile becomes
     * "42.png", which LoadPhoto then resolves through img_path unless IsvalidUrl accepts it.
     */
    private void UpdatePhoto(String imagePath) {
        if (RestClient.getAPIService(getActivity()) != null) {
            RequestBody event_name = RequestBody.create(MultipartBody.FORM, "UpdatePhoto");
            RequestBody user_id = RequestBody.create(MultipartBody.FORM, user.getUserId());
            RequestBody fileBody = RequestBody.create(MultipartBody.FORM, new File(imagePath));
            MultipartBody.Part files = MultipartBody.Part.createFormData("image", user.getUserId() + ".png",
                    fileBody);

            Call<JsonObject> call = RestClient.getAPIService(getMainActivity()).UpdatePhoto(event_name, user_id,
                    files);

            showProgress();

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        user.setProfile(user.getUserId() + ".png");
                        // The photo is reloaded before the user is persisted, so the screen shows
                        // the new image without waiting for the write.
                        LoadPhoto();
                        new Thread(() -> {
                            Lva_my_ConstantFunctions.write(getMainActivity(), user);
                            App.user = user;
                        }).start();
                        showSnackbarSuccess(getString(R.string.profile_update));
                    } else {
                        showSnackbarError(getString(R.string.profile_upload_error));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    hideProgress();
                    showSnackbarError(getString(R.string.profile_upload_error));
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (!isNetworkAvailable(getActivityContext(), true)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_update:
                // The trimmed name must not be empty, so "   " is rejected, but the untrimmed text
                // is what UpdateProfile sends.
                if (ViewBinding.etUserName.getText().toString().trim().length() > 0) {
                    UpdateProfile();
                } else {
                    showSnackbarError(getString(R.string.name_error));
                }
                break;

            case R.id.tv_signup:
                // Guest sign-up clears the in-memory user and deletes the serialized user file
                // under filesDir/serlization. The login screen then starts with NEW_TASK and
                // CLEAR_TASK, which empties the back stack, and this activity finishes.
                App.user = null;
                File dir = new File(getActivity().getFilesDir().getAbsolutePath() + File.separator + "serlization");
                File filePath = new File(dir + File.separator + "Lva_my_User.ser");
                Lva_my_ConstantFunctions.deleteRecursive(filePath);

                Intent intent = new Intent(getActivityContext(), Lva_my_ActivityLogin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                break;

            case R.id.tv_logout:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle(getString(R.string.logout));
                alertDialog.setMessage(getString(R.string.logout_txt));
                alertDialog.setPositiveButton(getString(R.string.yes),
                        (dialog, which) -> {
                            // Logout runs off the UI thread once the user confirms; Cancel only
                            // closes the dialog.
                            new Thread(this::Logout).start();
                        });

                alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
                alertDialog.show();
                break;
            case R.id.change_profile:
                // Starts the permission flow, which ends in the image picker once the third entry
                // of permissionsRequired is granted.
                askForPermission(new String[]{Lva_my_Constants.getInstance().permissionsRequired[2]});
                break;
            case R.id.tvDeleteProfile:

                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getActivity());
                alertDialog2.setTitle("Delete Profile");
                alertDialog2.setMessage(getString(R.string.delete_txt));
                // deleteFun shows a toast and a progress view, so it runs on the UI thread
                alertDialog2.setPositiveButton(getString(R.string.yes),
                        (dialog, which) -> deleteFun());

                alertDialog2.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
                alertDialog2.show();

                break;
        }
    }

    /**
     * Clears App.user, the database helper instance and the serialized user file, and also the
     * app's external files directory when WRITE_EXTERNAL_STORAGE is granted. It then opens login
     * in a cleared task and finishes the activity. It is called both from the logout dialog and
     * from deleteFun's callbacks.
     */
    private void Logout() {
        new Thread(() -> {
            App.user = null;
            Lva_my_DatabaseHelper.getInstance(getActivityContext()).RemoveInstnace();

            File dir = new File(getActivityContext().getFilesDir().getAbsolutePath() + File.separator + "serlization");
            File filePath = new File(dir + File.separator + "Lva_my_User.ser");
            Lva_my_ConstantFunctions.deleteRecursive(filePath);

            if (ContextCompat.checkSelfPermission(getActivityContext(), WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                Lva_my_ConstantFunctions.deleteRecursive(getActivityContext().getExternalFilesDir(null));
            }

            Intent intent = new Intent(getActivityContext(), Lva_my_ActivityLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivityContext().finish();
        }).start();
    }

    private void deleteFun() {
        // A user with a master id (a host) is refused with a toast and no request is sent.
        if (user.getMaster_id() != null) {
            Toast.makeText(getActivityContext(), "Since you are host you unable to delete account", Toast.LENGTH_LONG).show();
            return;
        }

        // The deletion request is a JSON body with eventName "DeleteUser" and the user's id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("eventName", "DeleteUser");
        jsonObject.addProperty("userId", user.getUserId());
        Call<JsonObject> call = RestClient.getAPIService(getActivityContext()).deleteUser(jsonObject);
        showProgress();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                hideProgress();

                // Both callbacks log out, so the local session ends whether the server answered,
                // refused or could not be reached.
                Logout();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

                hideProgress();

                Logout();
            }
        });
    }

    /**
     * A non-cancelable confirmation whose OK button does the same local cleanup as Logout on a
     * worker thread, then opens login in a cleared task.
     */
    private void deleteSuccessfullyDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getString(R.string.delete_profile));
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getString(R.string.delete_profile_sucess));
        alertDialog.setPositiveButton(getString(R.string.ok),
                (dialog, which) -> new Thread(() -> {
                    App.user = null;
                    Lva_my_DatabaseHelper.getInstance(getActivity()).RemoveInstnace();

                    File dir = new File(getActivity().getFilesDir().getAbsolutePath() + File.separator + "serlization");
                    File filePath = new File(dir + File.separator + "Lva_my_User.ser");
                    Lva_my_ConstantFunctions.deleteRecursive(filePath);

                    if (ContextCompat.checkSelfPermission(getActivity(),
                            WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        Lva_my_ConstantFunctions.deleteRecursive(getActivity().getExternalFilesDir(null));
                    }
                    Intent intent = new Intent(getActivityContext(), Lva_my_ActivityLogin.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }).start());
        alertDialog.show();
    }


    private void init() {

    }

    public void Update(Bundle Data) {
    }


    /**
     * Records, keyed by the first permission of a request, that it has already been asked for
     * once. This lets askForPermission tell a first request apart from a denial the system will no
     * longer prompt for, since both report no rationale.
     */
    private SharedPreferences permissionStatus;

    /**
     * Request codes that tell results apart in onActivityResult and onRequestPermissionsResult;
     * SETTING_SCREEN_REQUEST_CODE and PICK_IMAGE must stay different because both arrive in
     * onActivityResult.
     */
    static final int SETTING_SCREEN_REQUEST_CODE = 102;

    static final int PERMISSION_REQUEST_CODE = 103;

    /**
     * Below API 23 there are no runtime permissions, so the picker opens at once. Otherwise: if
     * all are granted, the picker opens; if any permission needs a rationale, a dialog offers to
     * request again; if the first permission was asked before, a dialog sends the user to the
     * app's settings; if not, the system request runs directly. For example, the first tap has no
     * flag and no rationale, so the system asks and the flag is set; after a permanent denial the
     * flag is set and there is no rationale, so the settings route is taken.
     */
    public void askForPermission(String[] rPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean haspermission = true;
            for (String permissionId : rPermission) {
                if (ActivityCompat.checkSelfPermission(getMainActivity(), permissionId)
                        != PackageManager.PERMISSION_GRANTED) {
                    haspermission = false;
                }
            }

            if (!haspermission) {
                boolean showrequstRationalefalg = false;
                for (String permissionName : rPermission) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getMainActivity(), permissionName)) {
                        showrequstRationalefalg = true;
                    }
                }
                if (showrequstRationalefalg) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getMainActivity());
                    alert.setTitle("Need Multiple Permissions");
                    alert.setMessage("This app needs  contact permissions.");
                    alert.setPositiveButton("Grant", (dialog, which) -> {
                        dialog.cancel();
                        requestPermissions(rPermission, PERMISSION_REQUEST_CODE);
                    });
                    alert.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                    alert.show();
                } else if (permissionStatus.getBoolean(rPermission[0], false)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                    alert.setTitle("Need Multiple Permissions");
                    alert.setMessage("This app needs contact permissions.");
                    alert.setPositiveButton("Grant", (dialog, which) -> {
                        dialog.cancel();
                        Intent i = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The settings screen opens for a fixed package-name literal, so this
                        // literal must match the app's application id.
                        Uri uri = Uri.fromParts("package", "com.belbenor.randomcall.livechat", null);
                        i.setData(uri);
                        startActivityForResult(i, SETTING_SCREEN_REQUEST_CODE);
                        showSnackbarError(getMainActivity().getString(R.string.grant_call));
                    });
                    alert.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                    alert.show();
                } else {
                    requestPermissions(rPermission, PERMISSION_REQUEST_CODE);
                }
                // The asked-before flag is saved after any of the three denied branches, including
                // when a dialog is simply cancelled.
                SharedPreferences.Editor editor = permissionStatus.edit();
                editor.putBoolean(rPermission[0], true);
                editor.apply();

            } else {
                TakeAction();
            }
        } else {
            TakeAction();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {

            boolean isAllPermissionGranted = true;

            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllPermissionGranted = false;
                    break;
                }
            }

            boolean showrequestRational = false;

            for (String permissionName : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getMainActivity(), permissionName)) {
                    showrequestRational = true;
                    break;
                }
            }

            if (isAllPermissionGranted) {
                TakeAction();
            } else if (showrequestRational) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getMainActivity());
                alert.setTitle("Need Multiple Permissions");
                alert.setMessage("This app needs contact permissions.");
                alert.setPositiveButton("Grant", (dialog, which) -> {
                    dialog.cancel();
                    requestPermissions(permissions, PERMISSION_REQUEST_CODE);
                });
                alert.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                alert.show();
            } else {
                showSnackbarError(getString(R.string.unable_permission));
            }

        }
    }

    static final int PICK_IMAGE = 106;

    /**
     * Opens a picker for any image type, and its result comes back to onActivityResult under
     * PICK_IMAGE. An exception from the launch, such as no app able to handle it, is caught and
     * printed.
     */
    private void TakeAction() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                ViewBinding.laymain.setVisibility(View.GONE);
                ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ViewBinding.laymain.setVisibility(View.GONE);
                ((Lva_my_ActivityHome) requireActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
