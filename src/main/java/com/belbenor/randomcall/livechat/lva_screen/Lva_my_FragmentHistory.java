/*
 * Fragment of the home screen whose setup branches on the stored user: guests see the sign-up
 * prompt, and tapping it clears the saved user file and restarts at login. For other users,
 * onRefresh and LoadMore build a GetHistory body with the user id, skip and limit, and GetHistory
 * posts it through RestClient. The answer handler parses the "data" array and uses the shared skip
 * field to either replace the adapter or append to it; ShowListOrEmpty then picks the list or the
 * empty text. The loading flag links the scroll listener to that handler, and friend requests from
 * rows go out over the socket.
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyFragmentHistoryBinding;
import com.belbenor.randomcall.livechat.lva_impl.AdapterCallBack;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_History;
import com.belbenor.randomcall.livechat.lva_screen.adpter.Lva_my_AdapterVideoCallHistory;
import com.belbenor.randomcall.livechat.lva_screen.socket.SocketHandler;
import com.belbenor.randomcall.livechat.utils.EndlessRecyclerViewScrollListener;
import com.belbenor.randomcall.livechat.utils.FragmentOnKeyBack;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_FragmentPos;
import com.belbenor.randomcall.livechat.utils.RestClient;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Call history screen. Signed-in users get their past calls from the server a page at a time
 * (eventName GetHistory), with pull-to-refresh and a friend request button on each row. Guests
 * (user type below zero) get only a sign-up prompt.
 */
public class Lva_my_FragmentHistory extends Lva_my_FragmentBase implements FragmentOnKeyBack
        , View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterCallBack {

    LvaMyFragmentHistoryBinding ViewBinding;
    View view;
    /**
     * Set by the scroll listener when it asks for a page and cleared by every answer or failure,
     * so scrolling starts at most one page request at a time.
     */
    boolean loading;
    /**
     * Offset sent to the server: 0 for a refresh, otherwise the number of rows already shown; the
     * answer handler reads it to choose between replace and append.
     */
    int skip;
    /**
     * Left null for guests, whose setup returns before it is read.
     */
    String userId;
    EndlessRecyclerViewScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding = DataBindingUtil.inflate(inflater, R.layout.lva_my_fragment_history, container, false);

        // The host must be an AppCompatActivity with a support action bar, or the cast or
        // requireNonNull throws.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        Drawable colorDrawable = requireActivity().getResources().getDrawable(R.drawable.bg_actionbar);
        supportActionBar.setBackgroundDrawable(colorDrawable);

        View mCustomView = LayoutInflater.from(getActivity()).inflate(R.layout.lva_my_custom_actionbar_title, null);
        supportActionBar.setCustomView(mCustomView);
        final AppCompatTextView title = mCustomView.findViewById(R.id.txt_title);
        title.setText("Call History");

        // Needed so the up arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        return ViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        try {
            // A failing banner is only logged and setup goes on.
            new videochat_GeneralAds().BannerAds(getActivityContext(), ViewBinding.fladplaceholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guests have no history to keep and cannot add friends, so setup stops at the prompt and
        // userId stays unset.
        if (App.GetUser(getActivity()).getType() < 0) {
            ViewBinding.llSignup.setVisibility(View.VISIBLE);
            ViewBinding.tvSignup.setOnClickListener(this);
            return;
        }
        // Paging state starts over with each new view.
        skip = 0;
        loading = false;
        userId = App.GetUser(getActivity()).getUserId();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ViewBinding.rvHistory.setLayoutManager(layoutManager);
        // A new view gets a new listener, since the old one keeps the old layout manager.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public synchronized void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Example: with 15 rows shown and loading off, loading turns on, skip becomes 15
                // and LoadMore asks for rows from 15 on; further scrolls are ignored until that
                // answer arrives.
                if (!loading) {
                    loading = true;
                    // The next page starts after the rows already shown.
                    skip = view.getAdapter().getItemCount();
                    LoadMore();
                }
            }
        };
        ViewBinding.rvHistory.addOnScrollListener(scrollListener);
        ViewBinding.swiprefesh.setOnRefreshListener(this);
        // Null means nothing was saved, and SetData then fetches the first page.
        List<Lva_my_History> data = null;
        // A list saved by onSaveInstanceState is shown again without a network call.
        if (savedInstanceState != null && savedInstanceState.containsKey(Lva_my_ConstantBundle.HISTORYBUNDLE)) {
            // The saved value is the ArrayList written by onSaveInstanceState, so the unchecked
            // cast holds for bundles this fragment wrote.
            data = (List<Lva_my_History>) savedInstanceState.getSerializable(Lva_my_ConstantBundle.HISTORYBUNDLE);
        }
        SetData(data);
    }

    private void SetData(List<Lva_my_History> data) {
        if (data != null) {
            // A restored list is shown as it is, even when empty, and no request is made.
            ViewBinding.rvHistory.setAdapter(new Lva_my_AdapterVideoCallHistory(getActivity(), data, this));
            ViewBinding.rvHistory.setVisibility(View.VISIBLE);
            ViewBinding.tvNoDataTxt.setVisibility(View.GONE);
        } else {
            // With nothing to show, the progress view stays until the first answer or failure
            // hides it.
            showProgress();
            onRefresh();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        try {
            if (ViewBinding.rvHistory.getAdapter() != null) {
                // The rows are copied into an ArrayList, which putSerializable accepts; a
                // NullPointerException when the binding is gone is caught and nothing is saved.
                ArrayList<Lva_my_History> data = new ArrayList<>(((Lva_my_AdapterVideoCallHistory) ViewBinding.rvHistory.getAdapter()).GetData());
                bundle.putSerializable(Lva_my_ConstantBundle.HISTORYBUNDLE, data);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_signup) {
            // Sign out the guest: drop the cached user and go back to login
            App.user = null;
            File myDir = new File(getActivity().getFilesDir().getAbsolutePath() + File.separator + "serlization");
            File serialize = new File(myDir + File.separator + "Lva_my_User.ser");
            Lva_my_ConstantFunctions.deleteRecursive(serialize);
            Intent intent = new Intent(getActivityContext(), Lva_my_ActivityLogin.class);
            // Clearing the task drops the home screen, so back from login cannot return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void GetHistory(JsonObject object) {
        // When getAPIService gives null, no request is sent.
        if (RestClient.getAPIService(getActivity()) != null) {
            // The history request goes through the userRegister call; the eventName field in the
            // body names the action.
            Call<JsonObject> call = RestClient.getAPIService(getActivity()).userRegister(object);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // Progress and the loading flag are cleared before the view check, so they
                    // reset even when the answer comes late.
                    hideProgress();
                    loading = false;
                    // The answer can arrive after the view is gone.
                    if (ViewBinding == null || getActivity() == null)
                        return;
                    if (ViewBinding.swiprefesh.isRefreshing())
                        ViewBinding.swiprefesh.setRefreshing(false);
                    // An unsuccessful answer or an empty body leaves the rows as they were.
                    if (response.isSuccessful() && response.body() != null) {
                        List<Lva_my_History> history = ParseHistory(response.body());
                        // A page appends to the rows shown; a refresh (skip 0) replaces them, so a
                        // history that became empty shows the empty text.
                        if (skip > 0 && ViewBinding.rvHistory.getAdapter() != null) {
                            // An empty page appends nothing, so the rows already shown stay.
                            if (history.size() > 0)
                                ((Lva_my_AdapterVideoCallHistory) ViewBinding.rvHistory.getAdapter()).AddData(history);
                        } else {
                            ViewBinding.rvHistory.setAdapter(new Lva_my_AdapterVideoCallHistory(getActivity(), history, Lva_my_FragmentHistory.this));
                        }
                    }
                    // Runs on every answer, so the empty text also follows an unsuccessful one.
                    ShowListOrEmpty();
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    hideProgress();
                    loading = false;
                    if (ViewBinding == null)
                        return;
                    if (ViewBinding.swiprefesh.isRefreshing())
                        ViewBinding.swiprefesh.setRefreshing(false);
                    // A failed request keeps the current rows and shows the empty text only when
                    // none exist.
                    ShowListOrEmpty();
                }
            });
        }
    }

    /**
     * The "data" array of the answer as history rows; an answer without it gives an empty list.
     */
    private List<Lva_my_History> ParseHistory(JsonObject body) {
        JsonElement data = body.get("data");
        // A missing or non-array "data" field counts as no calls, not as an error.
        if (data == null || !data.isJsonArray()) {
            return new ArrayList<>();
        }
        // Gson maps each array element onto a Lva_my_History by its field names.
        List<Lva_my_History> history = new Gson().fromJson(data, new TypeToken<ArrayList<Lva_my_History>>() {
        }.getType());
        return history != null ? history : new ArrayList<>();
    }

    private void ShowListOrEmpty() {
        // The choice rests on the adapter's row count, not on the last page, so appending an empty
        // page keeps the list visible.
        if (ViewBinding.rvHistory.getAdapter() != null && ViewBinding.rvHistory.getAdapter().getItemCount() > 0) {
            ViewBinding.rvHistory.setVisibility(View.VISIBLE);
            ViewBinding.tvNoDataTxt.setVisibility(View.GONE);
        } else {
            ViewBinding.rvHistory.setVisibility(View.GONE);
            ViewBinding.tvNoDataTxt.setVisibility(View.VISIBLE);
        }
    }

    private void LoadMore() {
        // Reads skip as the scroll listener set it; unlike onRefresh, it does not reset it.
        JsonObject object = new JsonObject();
        object.addProperty("eventName", "GetHistory");
        object.addProperty("id", userId);
        object.addProperty("skip", skip);
        // Pages hold 15 calls, as in onRefresh.
        object.addProperty("limit", 15);
        GetHistory(object);
    }

    @Override
    public void onRefresh() {
        // Called by pull-down and by SetData when no saved list exists; userId is set before
        // either can run.
        JsonObject object = new JsonObject();
        object.addProperty("eventName", "GetHistory");
        object.addProperty("id", userId);
        // Resetting skip makes the answer replace the list instead of appending to it.
        skip = 0;
        object.addProperty("skip", skip);
        object.addProperty("limit", 15);
        GetHistory(object);
    }

    /**
     * The row's friend button was tapped (the adapter has already marked the row as sent): the
     * request goes to the server over the socket, as in a call.
     */
    @Override
    public <T> void OnClickListner(T model, int pos) {
        try {
            JSONObject request = new JSONObject();
            // The row's own user id is sent as ReqUserId, beside the signed-in user's id.
            request.put("userId", userId);
            request.put("ReqUserId", ((Lva_my_History) model).getUserId());
            request.put("eventName", "SendFriendReq");
            // The success snackbar shows right after the emit, without waiting for any reply; a
            // JSON error skips both the emit and the snackbar.
            SocketHandler.getInstance().emitMessage("VideoServer", request);
            showSnackbarSuccess(getString(R.string.request_send));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // clmain2 is hidden before the switch; a null binding or host throws here and is
                // caught.
                ViewBinding.clmain2.setVisibility(View.GONE);
                ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // The back key is always consumed, even when switching fragments throws.
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as the back key, but requireActivity throws if the
            // fragment is detached.
            ViewBinding.clmain2.setVisibility(View.GONE);
            ((Lva_my_ActivityHome) requireActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
