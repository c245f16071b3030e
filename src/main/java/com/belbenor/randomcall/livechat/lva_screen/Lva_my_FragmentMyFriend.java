/*
 * Shows the signed-in user's friends in a RecyclerView, loaded from the server in pages of 15
 * through a "GetFriend" request, and lets each row start a video call, delete the friend or open a
 * chat. For a user whose type is below zero, onViewCreated shows only a sign-up prompt. Otherwise
 * it wires the scroll listener and swipe refresh, then SetData either rebuilds the list from saved
 * state or calls onRefresh. onRefresh and LoadMore build the same request and pass it to
 * GetFriends, whose callback shares the skip and loading fields with the scroll listener to choose
 * between replacing the list and appending to it. Row actions return through OnClickListner; call
 * setup data is fetched once and cached, and opening a chat goes through a runtime permission flow
 * that records each permission request in shared preferences.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyFragmentFriendBinding;
import com.belbenor.randomcall.livechat.lva_impl.FriendReqAdapterCallBack;
import com.belbenor.randomcall.livechat.lva_impl.IceServerRs;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_FriendRequest;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.lva_screen.adpter.Lva_my_AdapterUserFriend;
import com.belbenor.randomcall.livechat.utils.EndlessRecyclerViewScrollListener;
import com.belbenor.randomcall.livechat.utils.FragmentOnKeyBack;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;
import com.belbenor.randomcall.livechat.utils.Lva_my_DatabaseHelper;
import com.belbenor.randomcall.livechat.utils.Lva_my_FragmentPos;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import java.io.File;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each interface has one entry point here: onKeyDown for the back key, onClick for the sign-up
 * text, onRefresh for the swipe gesture, and OnClickListner for row actions from
 * Lva_my_AdapterUserFriend.
 */
public class Lva_my_FragmentMyFriend extends Lva_my_FragmentBase implements FragmentOnKeyBack, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, FriendReqAdapterCallBack
{
    /**
     * Set only after the sign-up check in onViewCreated passes, so setUserVisibleHint can use null
     * to skip refreshing before then, or for users who are not signed up.
     */
    String userId;
    /**
     * True while a page request started by the scroll listener is in flight. Both GetFriends
     * callbacks clear it, so further onLoadMore calls are ignored until a reply or failure
     * arrives.
     */
    boolean loading;
    /**
     * Offset sent as "skip". Zero means the reply replaces the list and any larger value means it
     * is appended. Example: with 15 rows shown, scrolling sets this to 15 and the next request
     * asks for the 15 rows after them.
     */
    int skip;
    EndlessRecyclerViewScrollListener scrollListener;
    LvaMyFragmentFriendBinding ViewBinding;
    /**
     * Filled by the first successful IceCall and reused for every later call button press, so the
     * "IceServer" request is sent at most once per fragment instance unless it fails.
     */
    IceServerRs iceServerRs;
    /**
     * Stays null unless WRITE_EXTERNAL_STORAGE was granted when the view was created. DeleteFriend
     * then skips deleting the local chat.
     */
    Lva_my_DatabaseHelper databaseHepler;
    View view;
    /**
     * The user chosen with action 3, kept here because the permission answer can arrive later, in
     * another callback, before CallChat reads it.
     */
    Lva_my_User OtherUser;
    /**
     * Preferences file keyed by permission name. A value of true means that permission was
     * requested at least once, which askForPermission uses to choose the settings dialog.
     */
    private SharedPreferences permissionStatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without attaching to the container. The casts below require the host to be an
        // AppCompatActivity, and requireNonNull throws if it has no support action bar.
        ViewBinding = DataBindingUtil.inflate(inflater, R.layout.lva_my_fragment_friend, container, false);
        ActionBar ab = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayShowCustomEnabled(true);
        ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayShowTitleEnabled(false);
        ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);
        ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(ab).setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        Drawable background = getActivity().getResources().getDrawable(R.drawable.bg_actionbar);
        ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(ab).setBackgroundDrawable(background);
        View viewActionBar = LayoutInflater.from(getActivity()).inflate(R.layout.lva_my_custom_actionbar_title, null);
        ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(ab).setCustomView(viewActionBar);
        AppCompatTextView txt_title = viewActionBar.findViewById(R.id.txt_title);
        txt_title.setText("Friends");
        // Needed so that onOptionsItemSelected receives the home arrow set up above.
        setHasOptionsMenu(true);
        return ViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Returning here leaves userId null and skips the list, listeners and banner, so only the
        // sign-up prompt can be used.
        if (App.GetUser(getActivity()).getType() < 0)
        {
            ViewBinding.llSignup.setVisibility(View.VISIBLE);
            ViewBinding.tvSignup.setOnClickListener(this);
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            databaseHepler = Lva_my_DatabaseHelper.getInstance(App.getAppContext());
        // askForPermission reads this field. It is reachable only through row actions, and rows
        // exist only past this point.
        permissionStatus = getActivity().getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        skip = 0;
        userId = App.GetUser(getActivity()).getUserId();
        loading = false;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ViewBinding.rvHistory.setLayoutManager(linearLayoutManager);
        // Each new view gets its own scroll listener, reading this view's layout manager.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager)
        {
            @Override
            public synchronized void onLoadMore(int page, int totalItemsCount, RecyclerView view)
            {
                if (!Lva_my_FragmentMyFriend.this.loading)
                {
                    Lva_my_FragmentMyFriend.this.loading = true;
                    // Taking the offset from the adapter's row count makes the next page start
                    // right after what is shown. For example, 30 rows gives skip 30. The view
                    // parameter here shadows the fragment's view field.
                    Lva_my_FragmentMyFriend.this.skip = view.getAdapter().getItemCount();
                    LoadMore();
                }
            }
        };
        ViewBinding.rvHistory.addOnScrollListener(scrollListener);
        ViewBinding.swiprefesh.setOnRefreshListener(this);
        Lva_my_FriendRequest data = null;
        // A list saved by onSaveInstanceState lets SetData rebuild the rows without a network
        // request.
        if (savedInstanceState != null && savedInstanceState.containsKey(Lva_my_ConstantBundle.FRIENDBUNDLE))
            data = (Lva_my_FriendRequest) savedInstanceState.get(Lva_my_ConstantBundle.FRIENDBUNDLE);
        SetData(data);

        // A failure while setting up the banner ad is printed and swallowed, so the screen still
        // loads.
        try {
            videochat_GeneralAds bannerAds = new videochat_GeneralAds();
            bannerAds.BannerAds(getActivityContext(), ViewBinding.fladplaceholder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Has three cases. An adapter already on the list is attached again and no request is made.
     * Saved data becomes a new adapter and the list is made visible. With neither, a spinner is
     * shown and the first page is requested.
     */
    private void SetData(Lva_my_FriendRequest data)
    {
        if (ViewBinding.rvHistory.getAdapter() != null)
            ViewBinding.rvHistory.setAdapter(ViewBinding.rvHistory.getAdapter());
        else if (data != null)
        {
            Lva_my_AdapterUserFriend Adapter = new Lva_my_AdapterUserFriend(getActivity(), data.getData(), this);
            ViewBinding.rvHistory.setAdapter(Adapter);
            ViewBinding.rvHistory.setVisibility(View.VISIBLE);
            ViewBinding.tvNoDataTxt.setVisibility(View.GONE);
        }else {
            showProgress();
            onRefresh();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Copies the adapter's current rows into a new Lva_my_FriendRequest stored under
        // FRIENDBUNDLE. A NullPointerException, for example when the view was never created, is
        // printed instead of failing the save.
        super.onSaveInstanceState(outState);
        try
        {
            if (ViewBinding.rvHistory.getAdapter() != null)
            {
                Lva_my_FriendRequest data = new Lva_my_FriendRequest();
                data.setData(((Lva_my_AdapterUserFriend) ViewBinding.rvHistory.getAdapter()).GetData());
                outState.putSerializable(Lva_my_ConstantBundle.FRIENDBUNDLE, data);
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible to a signed-in user, the first page is loaded again
        // and replaces the list.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && userId != null)
            onRefresh();
    }

    @Override
    public void onClick(View v)
    {
        // Signs the user out: clears the in-memory user, deletes the serialized user file under
        // the app's "serlization" folder, and starts login with CLEAR_TASK and NEW_TASK so no
        // earlier screen stays on the back stack.
        if(v.getId() == R.id.tv_signup)
        {
            App.user=null;
            File myDir = new File(getActivity().getFilesDir().getAbsolutePath() + File.separator + "serlization");
            File serialize = new File(myDir + File.separator + "Lva_my_User.ser");
            Lva_my_ConstantFunctions.deleteRecursive(serialize);
            Intent i=new Intent(getActivityContext(), Lva_my_ActivityLogin.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            getActivity().finish();
        }
    }

    /**
     * Every request in this class goes to the userRegister endpoint and is told apart only by its
     * eventName. If the service is null, nothing is sent. The id argument names the friend whose
     * local chat is removed after success.
     */
    private void DeleteFriend(JsonObject jsonObject,String id)
    {
        if (RestClient.getAPIService(getActivity()) != null)
            RestClient.getAPIService(getActivity()).userRegister(jsonObject).enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                {
                    hideProgress();
                    // An error status leaves the friend on the server, so the list is loaded again.
                    if (!response.isSuccessful()) {
                        onRefresh();
                        return;
                    }
                    // The snackbar is shown only while the fragment is still attached, because a
                    // reply can arrive after it has been removed.
                    if (isAdded())
                        showSnackbarSuccess(App.getAppContext().getResources().getString(R.string.friend_deleted));
                    if (databaseHepler != null) {
                        databaseHepler.deleteChat(id);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideProgress();
                }

            });
    }

    /**
     * Shared by onRefresh and LoadMore. The reply's handling depends on skip as it is when the
     * reply arrives, not as it was when the request was sent.
     */
    private void GetFriends(JsonObject jsonObject)
    {
        if (RestClient.getAPIService(getActivity()) != null)
            RestClient.getAPIService(getActivity()).userRegister(jsonObject).enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                {
                    // Cleared first so that every reply, including one for a destroyed view, ends
                    // the pending state and allows the next page load.
                    hideProgress();
                    loading = false;
                    if (ViewBinding == null)
                        return;
                    if (ViewBinding.swiprefesh.isRefreshing())
                        ViewBinding.swiprefesh.setRefreshing(false);
                    if (response.isSuccessful())
                    {
                        // The body is turned back into a JSON string and parsed into
                        // Lva_my_FriendRequest by jsonToPojo.
                        String data = response.body().toString();
                        Lva_my_FriendRequest friendRequest = Lva_my_ConstantFunctions.jsonToPojo(data, Lva_my_FriendRequest.class);
                        // An empty later page leaves the adapter untouched. The visibility check
                        // below then relies on the rows that already exist.
                        if (skip == 0 || friendRequest.getData().size() > 0)
                        {
                            // Only a later page appends to the existing adapter. onRefresh resets
                            // skip to 0, so a refresh always replaces the whole list with a new
                            // adapter, even an empty one.
                            if (skip > 0 && ViewBinding.rvHistory.getAdapter() != null)
                            {
                                ((Lva_my_AdapterUserFriend) ViewBinding.rvHistory.getAdapter()).AddData(friendRequest.getData());
                            } else {
                                Lva_my_AdapterUserFriend Adapter = new Lva_my_AdapterUserFriend(getActivity(), friendRequest.getData(), Lva_my_FragmentMyFriend.this);
                                ViewBinding.rvHistory.setAdapter(Adapter);
                            }
                        }
                    }
                    else if (skip == 0)
                    {
                        ViewBinding.rvHistory.setVisibility(View.GONE);
                        ViewBinding.tvNoDataTxt.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Decides the final state from the rows actually held. For example, a refresh
                    // that returns zero friends installs an adapter with 0 items, so the no-data
                    // text appears.
                    if ((ViewBinding.rvHistory.getAdapter() != null) && (ViewBinding.rvHistory.getAdapter().getItemCount() != 0))
                    {
                        ViewBinding.rvHistory.setVisibility(View.VISIBLE);
                        ViewBinding.tvNoDataTxt.setVisibility(View.GONE);
                    }
                    else
                    {
                        ViewBinding.rvHistory.setVisibility(View.GONE);
                        ViewBinding.tvNoDataTxt.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideProgress();
                    loading = false;
                    if (ViewBinding.rvHistory.getAdapter() == null)
                    {
                        ViewBinding.rvHistory.setVisibility(View.GONE);
                        ViewBinding.tvNoDataTxt.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ViewBinding.rvHistory.setVisibility(View.VISIBLE);
                        ViewBinding.tvNoDataTxt.setVisibility(View.GONE);
                    }
                }
            });
    }

    /**
     * Uses the skip value the scroll listener has just set. The page size must match the 15 used
     * in onRefresh for the offsets to line up.
     */
    private void LoadMore()
    {
        JsonObject request = new JsonObject();
        request.addProperty("eventName", "GetFriend");
        request.addProperty("id", userId);
        request.addProperty("skip", skip);
        request.addProperty("limit", 15);
        GetFriends(request);
    }

    /**
     * Resetting skip to 0 makes GetFriends replace the whole list. Called from the swipe gesture,
     * SetData, setUserVisibleHint and a failed delete. It does not touch loading, so it can run
     * alongside a page load.
     */
    @Override
    public void onRefresh() {
        JsonObject request = new JsonObject();
        request.addProperty("eventName", "GetFriend");
        request.addProperty("id", userId);
        skip = 0;
        request.addProperty("skip", skip);
        request.addProperty("limit", 15);
        GetFriends(request);
    }

    @Override
    public <T> void OnClickListner(final T data, int position, int action)
    {
        switch (action)
        {
            case 1:
                // Later presses reuse the cached call setup data. Only the first press, or one
                // after a failed fetch, goes through IceCall.
                if (iceServerRs != null)
                {
                    startActivity(new Intent(getActivity(), Lva_my_ActivityVideoCalling.class).putExtra(Lva_my_ConstantBundle.IceServer,
                            iceServerRs.getData()).putExtra(Lva_my_ConstantBundle.USERID, ((Lva_my_User) data).getUserId()));
                }
                else{
                    IceCall(((Lva_my_User) data).getUserId());
                }
                break;
            case 2:
                JsonObject request = new JsonObject();
                request.addProperty("eventName", "DeleteFriend");
                request.addProperty("id", userId);
                request.addProperty("ReqUserId", ((Lva_my_User) data).getUserId());
                DeleteFriend(request, ((Lva_my_User) data).getUserId());
                break;
            case 3:
                OtherUser=(Lva_my_User) data;
                // Only the third entry of permissionsRequired is checked before a chat opens.
                String[] per = new String[]{Lva_my_Constants.getInstance().permissionsRequired[2]};
                askForPermission(per);
                break;
        }
    }

    /**
     * Shows a spinner only when a request is actually sent. A failure caches nothing, so the next
     * call button press tries again.
     */
    private void IceCall(final String id) {
        JsonObject request = new JsonObject();
        request.addProperty("eventName", "IceServer");
        if (RestClient.getAPIService(getActivity()) != null) {
            Call<JsonObject> call = RestClient.getAPIService(getActivity()).userRegister(request);
            showProgress();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    hideProgress();
                    // A reply after the fragment has left its activity starts no call.
                    if (response.isSuccessful() && getActivity() != null) {
                        // The cache is written before the activity starts, so later presses skip
                        // this request.
                        iceServerRs = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);
                        startActivity(new Intent(getActivity(), Lva_my_ActivityVideoCalling.class).putExtra(Lva_my_ConstantBundle.IceServer,
                                iceServerRs.getData()).putExtra(Lva_my_ConstantBundle.USERID, id));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideProgress();
                }
            });
        }
    }
    private void CallChat() {
        // Relies on OtherUser having been set by action 3 before the permission flow began.
        Intent intent = new Intent(getActivity(), Lva_my_ActivityUserChat.class).putExtra(Lva_my_ConstantBundle.OtherUser, OtherUser);
        startActivity(intent);
    }

    private void askForPermission(String[] permissionsRequired) {
        // Before API 23, permissions are granted at install time, so the chat opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean allgranted = true;
            // The loop stops at the first denied permission, so allgranted stays true only when
            // every permission is granted.
            for (String permission : permissionsRequired) {
                if (ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }
            if (allgranted) {
                CallChat();
            } else {
                boolean shouldShowRationale = false;
                for (String permission : permissionsRequired) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        shouldShowRationale = true;
                        break;
                    } else {
                        shouldShowRationale = false;
                    }
                }
                // With rationale, a dialog asks again. With no rationale but an earlier request on
                // record, the usual meaning is that the system will no longer prompt, so the user
                // is sent to the app settings. Otherwise this is the first request.
                if (shouldShowRationale) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage(getString(R.string.file_permission));
                    builder.setPositiveButton("Grant", (dialog, which) -> {
                        dialog.cancel();
                        requestPermissions(permissionsRequired, Lva_my_Constants.PERMISSION_CALLBACK_CONSTANT);
                    });
                    builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                    builder.show();
                } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                    // Asked before and denied without rationale: send the user to the app settings
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage(getString(R.string.file_permission));
                    builder.setPositiveButton("Grant", (dialog, which) -> {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The settings screen returns to onActivityResult with
                        // REQUEST_PERMISSION_SETTING, where the permission is checked again.
                        Uri uri = Uri.fromParts("package", "com.belbenor.randomcall.livechat", null);
                        intent.setData(uri);
                        startActivityForResult(intent, Lva_my_Constants.REQUEST_PERMISSION_SETTING);
                        showSnackbarError(getString(R.string.grant_call));
                    });
                    builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                    builder.show();
                } else {
                    requestPermissions(permissionsRequired, Lva_my_Constants.PERMISSION_CALLBACK_CONSTANT);
                }
                // Written after whichever branch ran, including the dialogs, so any later denial
                // without rationale leads to the settings dialog.
                SharedPreferences.Editor editor = permissionStatus.edit();
                editor.putBoolean(permissionsRequired[0], true);
                editor.apply();
            }
        } else {
            CallChat();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_PERMISSION_SETTING is the return from the app settings screen, so the permission
        // is checked again there. PERMISSION_CALLBACK_CONSTANT is the runtime request handled
        // below.
        if (requestCode == Lva_my_Constants.REQUEST_PERMISSION_SETTING) {
            // If the user granted the permission in settings, the chat opens for OtherUser. If it
            // is still denied, the stored flag is already true, so the settings dialog appears
            // again.
            String[] per = new String[]{Lva_my_Constants.getInstance().permissionsRequired[2]};
            askForPermission(per);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Uses the same all-granted loop as askForPermission, reading the results of the request
        // made there or in its dialog.
        if (requestCode == Lva_my_Constants.PERMISSION_CALLBACK_CONSTANT) {

            boolean allgranted = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }
            boolean shouldShowRationale = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    shouldShowRationale = true;
                    break;
                } else {
                    shouldShowRationale = false;
                }
            }

            // A grant opens the chat, a denial with rationale asks again through a dialog, and any
            // other denial only shows an error snackbar.
            if (allgranted) {
                CallChat();
            } else if (shouldShowRationale) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage(getString(R.string.file_permission));
                builder.setPositiveButton("Grant", (dialog, which) -> {
                    dialog.cancel();
                    requestPermissions(permissions, Lva_my_Constants.PERMISSION_CALLBACK_CONSTANT);
                });
                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                builder.show();
            } else {
                showSnackbarError(getString(R.string.unable_permission));
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key hides clmain2 and asks the home activity to show the CALL_PING fragment. It
        // returns true so the activity does not also handle back, even if a NullPointerException
        // was caught.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                try
                {
                    ViewBinding.clmain2.setVisibility(View.GONE);
                    ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's home arrow acts like the back key, and any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                ViewBinding.clmain2.setVisibility(View.GONE);
                ((Lva_my_ActivityHome) requireActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
