/*
 * Shows the signed-in user's incoming friend requests in a paged list loaded from a REST service,
 * with pull-to-refresh and accept or reject actions. onViewCreated sends guest users to a sign-up
 * panel and stops there, so userId stays null. For other users it wires the scroll listener and
 * calls SetData, which restores rows saved in the bundle or calls onRefresh. onRefresh and
 * LoadMore build a request carrying skip and a limit of 15 and hand it to GetFriendRequest. Its
 * callback clears loading and either replaces the list or appends to it, depending on skip. The
 * fields skip, loading and userId are shared by the scroll listener, the request builders and the
 * callbacks.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyFragmentRequestBinding;
import com.belbenor.randomcall.livechat.lva_impl.FriendReqAdapterCallBack;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_FriendRequest;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.lva_screen.adpter.Lva_my_AdapterFriendReq;
import com.belbenor.randomcall.livechat.utils.EndlessRecyclerViewScrollListener;
import com.belbenor.randomcall.livechat.utils.FragmentOnKeyBack;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_FragmentPos;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import java.io.File;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own back-key handler, click listener, refresh listener and row-action callback for
 * the adapter.
 */
public class Lva_my_FragmentFriendRequest extends Lva_my_FragmentBase implements FragmentOnKeyBack
        , View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, FriendReqAdapterCallBack {

    LvaMyFragmentRequestBinding ViewBinding;
    View view;
    /**
     * Set only by onLoadMore and cleared by every response or failure, so at most one page load
     * runs at a time; onRefresh neither checks nor sets it.
     */
    boolean loading;
    /**
     * Offset sent to the server: 0 means rebuild the list, any positive value means append the
     * result to the current rows.
     */
    int skip;
    /**
     * Left null for guests because onViewCreated returns before assigning it; setUserVisibleHint
     * relies on that to skip refreshing.
     */
    String userId;

    /**
     * Needs the host to be an AppCompatActivity with a support action bar; requireNonNull throws
     * otherwise. Sets up a custom title view, a back arrow and a background on that bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewBinding = DataBindingUtil.inflate(inflater, R.layout.lva_my_fragment_request, container, false);

        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayShowCustomEnabled(true);
        supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayShowTitleEnabled(false);
        supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        Drawable background = getActivity().getResources().getDrawable(R.drawable.bg_actionbar);
        supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setBackgroundDrawable(background);

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View mCustomView = mInflater.inflate(R.layout.lva_my_custom_actionbar_title, null);

        supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setCustomView(mCustomView);
        final AppCompatTextView title = mCustomView.findViewById(R.id.txt_title);
        title.setText("Friends Request");

        // Without this the home arrow would not be routed to onOptionsItemSelected.
        setHasOptionsMenu(true);
        return ViewBinding.getRoot();
    }

    /**
     * Reloads from offset 0 each time the fragment becomes visible, but only once onViewCreated
     * has set userId for a registered user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && userId != null) {
            onRefresh();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // A negative user type is treated as a guest: only the sign-up link is wired, and no list,
        // listener or request is set up.
        if(App.GetUser(getActivity()).getType() < 0){
            ViewBinding.llSignup.setVisibility(View.VISIBLE);
            ViewBinding.tvSignup.setOnClickListener(this);
            return;
        }
        skip = 0;
        loading = false;
        userId = App.GetUser(getActivity()).getUserId();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ViewBinding.rvHistory.setLayoutManager(layoutManager);
        // A recreated view gets a new listener, reading its own layout manager with fresh paging
        // state.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public synchronized void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Starts the next page from the current row count. For example, with 15 rows
                // shown, skip becomes 15 and the server is asked for up to 15 more rows.
                if (!loading) {
                    loading = true;
                    skip = view.getAdapter().getItemCount();
                    LoadMore();
                }
            }
        };
        ViewBinding.rvHistory.addOnScrollListener(scrollListener);
        ViewBinding.swiprefesh.setOnRefreshListener(this);
        // Rows saved by onSaveInstanceState come back here; without them SetData starts a fresh
        // load.
        Lva_my_FriendRequest data = null;
        if (savedInstanceState != null && savedInstanceState.containsKey(Lva_my_ConstantBundle.FRIENDREQBUNDLE)) {
            data = (Lva_my_FriendRequest) savedInstanceState.get(Lva_my_ConstantBundle.FRIENDREQBUNDLE);
        }
        SetData(data);
        // A failure while loading the banner is printed and ignored, so the list setup above is
        // not affected.
        try {
            new videochat_GeneralAds().BannerAds(getActivityContext(),ViewBinding.fladplaceholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaced in each onViewCreated for registered users; guests never get one.
     */
    EndlessRecyclerViewScrollListener scrollListener;

    /**
     * An adapter still attached to the list is set again as is. Otherwise, saved data builds an
     * adapter without any network call, and null data shows the progress indicator and requests
     * the first page.
     */
    private void SetData(Lva_my_FriendRequest data) {
        if (ViewBinding.rvHistory.getAdapter() != null) {
            ViewBinding.rvHistory.setAdapter(ViewBinding.rvHistory.getAdapter());
        } else {

            if (data != null) {
                Lva_my_AdapterFriendReq adapter = new Lva_my_AdapterFriendReq(getActivity(), data.getData(),this);
                ViewBinding.rvHistory.setAdapter(adapter);
                ViewBinding.rvHistory.setVisibility(View.VISIBLE);
                ViewBinding.tvNoDataTxt.setVisibility(View.GONE);
            } else {
                showProgress();
                onRefresh();
            }
        }
    }

    /**
     * Wraps the adapter's current rows in a Lva_my_FriendRequest so the list can be rebuilt
     * without a request. Nothing is saved when no adapter exists, as for guests. A
     * NullPointerException, such as when no binding exists yet, is printed and the bundle is left
     * without rows.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        try {
            if (ViewBinding.rvHistory.getAdapter() != null) {
                Lva_my_FriendRequest data = new Lva_my_FriendRequest();
                data.setData(((Lva_my_AdapterFriendReq) ViewBinding.rvHistory.getAdapter()).GetData());
                bundle.putSerializable(Lva_my_ConstantBundle.FRIENDREQBUNDLE, data);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The sign-up link is the only view this listener is registered on.
            case R.id.tv_signup:
                // Sign out: drop the cached user and go back to login
                App.user = null;
                // Deletes the serialized user file under the app's files directory, then starts
                // login as the root of a new task so back cannot return here.
                File myDir = new File(getActivity().getFilesDir().getAbsolutePath() + File.separator +"serlization");
                File myFile = new File(myDir +File.separator+ "Lva_my_User.ser");
                Lva_my_ConstantFunctions.deleteRecursive(myFile);
                Intent intent = new Intent(getActivityContext(), Lva_my_ActivityLogin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }


    /**
     * Every action goes through the userRegister endpoint, and the eventName property selects what
     * the server does. When the API service is null, no request is sent and nothing in this method
     * changes any state.
     */
    private void GetFriendRequest(JsonObject object) {

        if (RestClient.getAPIService(getActivity()) != null) {
            Call<JsonObject> call = RestClient.getAPIService(getActivity()).userRegister(object);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // Runs before the binding check, so the progress indicator and the loading
                    // flag are reset even when the view is gone.
                    hideProgress();
                    loading = false;
                        if(ViewBinding == null)
                            return;

                        if(ViewBinding.swiprefesh.isRefreshing())
                            ViewBinding.swiprefesh.setRefreshing(false);
                        if (response.isSuccessful()) {
                            // The raw body is converted to a string and parsed into the request
                            // model.
                            Lva_my_FriendRequest friendRequest = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), Lva_my_FriendRequest.class);
                            // With skip 0 the list is always rebuilt, even when it is empty. With
                            // skip 30, a page of 0 rows leaves the list unchanged.
                            if (skip == 0 || friendRequest.getData().size() > 0) {
                                // A non-zero skip means paging, so rows are appended. A skip of 0
                                // (refresh) builds a new adapter that replaces the old rows, even
                                // with no rows. An empty later page changes nothing.
                                if (skip > 0 && ViewBinding.rvHistory.getAdapter() != null) {
                                    ((Lva_my_AdapterFriendReq) ViewBinding.rvHistory.getAdapter()).AddData(friendRequest.getData());
                                } else {
                                    Lva_my_AdapterFriendReq adapter = new Lva_my_AdapterFriendReq(getActivity(), friendRequest.getData(),Lva_my_FragmentFriendRequest.this);
                                    ViewBinding.rvHistory.setAdapter(adapter);
                                }
                            }
                        }
                        // The empty text shows while no adapter is set or it holds no rows.
                        if (ViewBinding.rvHistory.getAdapter() == null || ViewBinding.rvHistory.getAdapter().getItemCount() == 0) {
                            ViewBinding.rvHistory.setVisibility(View.GONE);
                            ViewBinding.tvNoDataTxt.setVisibility(View.VISIBLE);
                        } else {
                            ViewBinding.rvHistory.setVisibility(View.VISIBLE);
                            ViewBinding.tvNoDataTxt.setVisibility(View.GONE);
                        }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // On failure the rows already shown stay; the empty text appears only if no
                    // list was ever built.
                    hideProgress();
                    loading = false;
                        if (ViewBinding.swiprefesh.isRefreshing())
                            ViewBinding.swiprefesh.setRefreshing(false);
                        if (ViewBinding.rvHistory.getAdapter() == null) {
                            ViewBinding.rvHistory.setVisibility(View.GONE);
                            ViewBinding.tvNoDataTxt.setVisibility(View.VISIBLE);
                        }
                }
            });
        }
    }

    /**
     * Relies on onLoadMore having already set skip to the row count before this call.
     */
    private void LoadMore() {
        JsonObject object = new JsonObject();
        object.addProperty("eventName", "GetRequest");
        object.addProperty("id", userId);
        object.addProperty("skip", skip);
        object.addProperty("limit", 15);
        GetFriendRequest(object);
    }

    /**
     * Resets skip before sending, so the response handler builds a new adapter rather than
     * appending. For example, after paging to 30 rows, a pull-to-refresh replaces them with the
     * first 15.
     */
    @Override
    public void onRefresh() {
        JsonObject object = new JsonObject();
        object.addProperty("eventName", "GetRequest");
        object.addProperty("id", userId);
        skip = 0;
        object.addProperty("skip", 0);
        object.addProperty("limit", 15);
        GetFriendRequest(object);
    }


    @Override
    public <T> void OnClickListner(T item, int position,int type) {
        JsonObject object = new JsonObject();
        object.addProperty("eventName", (type == 1)?"RequestAccept":"RequestReject");
        object.addProperty("id", userId);
        object.addProperty("ReqUserId",((Lva_my_User) item).getUserId());
        // Only a snackbar reports the result, and only while the fragment is added. The list
        // itself is not reloaded here.
        if (RestClient.getAPIService(getActivity()) != null) {
            Call<JsonObject> call = RestClient.getAPIService(getActivity()).userRegister(object);
            // Progress is shown only after the call is created, and only when a service exists.
            showProgress();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    hideProgress();
                    if (!isAdded())
                        return;
                    // The same success message is shown for both accept and reject.
                    if (response.isSuccessful())
                        showSnackbarSuccess(getString(R.string.request_send));
                    else
                        showSnackbarError(getString(R.string.request_failed));
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    hideProgress();
                    if (isAdded())
                        showSnackbarError(getString(R.string.request_failed));
                }
            });
        }
    }

    /**
     * Back hides the main layout and asks the home activity to switch to the call fragment. It is
     * reported as handled even when a NullPointerException is caught. Any other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                ViewBinding.layoutmain.setVisibility(View.GONE);
                ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * The toolbar arrow takes the same route as the back key. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            try {
                ViewBinding.layoutmain.setVisibility(View.GONE);
                ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
