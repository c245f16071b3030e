/*
 * Shows the start-call screen inside the home activity: it installs a custom action bar with an
 * options menu and adds a call button that picks between a fake call and a real random video call.
 * onViewCreated sets up the action bar and the listeners. onClick applies the same fake-call
 * threshold on App.fakeCount as the re-call fragment, and otherwise launches the video-call
 * activity with ICE data cached on the home activity, which mIceServerCall fills on demand. Both
 * the back key and the home menu item return to CALL_PING.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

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

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lva_my_FragmentVideoCall extends Lva_my_FragmentBase implements FragmentOnKeyBack, View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mBundle) {
        return mInflater.inflate(R.layout.lva_my_fragment_calling, mContainer, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity() throws if the fragment is detached, and requireNonNull fails early
        // when the activity has no support action bar, before the calls below use it.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();

        // Turning the custom view on and the title and up button off lets the inflated custom
        // layout take the place of the default bar contents.
        Objects.requireNonNull(actionBar).setDisplayShowCustomEnabled(true);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        Drawable background = getActivity().getResources().getDrawable(R.drawable.bg_actionbar_defaut);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(background);

        View actionBarView = LayoutInflater.from(getActivity()).inflate(R.layout.lva_my_custom_actionbar, null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(actionBarView);
        AppCompatImageView imageView = actionBarView.findViewById(R.id.action_option);
        imageView.setOnClickListener(v -> {
            // The theme wrapper applies the PopupMenuOverlapAnchor style; the menu is anchored to
            // the whole custom bar view and aligned to its end edge.
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.PopupMenuOverlapAnchor);
            PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, actionBarView, Gravity.END);
            popupMenu.inflate(R.menu.option);
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                // Only block_list is handled; other items return false, so this listener leaves
                // them alone.
                if (menuItem.getItemId() == R.id.block_list) {
                    ((Lva_my_ActivityHome) requireActivity()).GotoFragment(Lva_my_FragmentPos.BLOCK_LIST);
                    return true;
                }
                return false;
            });
            popupMenu.show();
        });

        view.findViewById(R.id.CallBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.CallBtn && getActivity() != null) {
            // Fake call only when stored fake videos exist and App.fakeCount has reached
            // App.getFakeCountRandom(); otherwise the count grows by one and a real call is
            // attempted.
            if (StoreDataKt.retrieveTableFakeVideo(((Lva_my_ActivityHome) getActivity()).realm).size() > 0 && App.fakeCount >= App.getFakeCountRandom()) {
                App.mGenerateRandomNumber();
                App.fakeCount = 0;
                ((Lva_my_ActivityHome) getActivity()).isCallingFragment = true;
                try {
                    ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.FAKE_CALL);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            } else {
                App.fakeCount++;

                // With no network nothing further happens, though fakeCount was already
                // incremented above.
                if (isNetworkAvailable(getActivity(), true)) {
                    if (((Lva_my_ActivityHome) getActivity()).iceServerConnection != null) {
                        // Request code 105 is passed to the activity's startActivityForResult, so
                        // the result reaches the home activity rather than this fragment.
                        getActivity().startActivityForResult(new Intent(getActivity(), Lva_my_ActivityVideoCalling.class).putExtra(Lva_my_ConstantBundle.IceServer, ((Lva_my_ActivityHome) getActivity()).iceServerConnection.getData()).putExtra(Lva_my_ConstantBundle.BYRANDOM, true), 105);
                    } else {
                        // Reached only when no ICE data is cached; a successful fetch stores it,
                        // so later taps launch straight away.
                        mIceServerCall();
                    }
                }
            }
        }
    }


    /**
     * Sends a JSON object whose eventName is IceServer through userRegister; when RestClient
     * returns no service, nothing is sent.
     */
    private void mIceServerCall() {
        if (RestClient.getAPIService(getActivity()) != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("eventName", "IceServer");

            Call<JsonObject> call = RestClient.getAPIService(getActivity()).userRegister(jsonObject);
            showProgress();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // Hidden in both callbacks, so the progress ends whatever the outcome.
                    hideProgress();
                    if (response.isSuccessful()) {
                        // A null activity or a null body throws NullPointerException, which is
                        // caught, so no call is started and nothing is cached.
                        try {
                            ((Lva_my_ActivityHome) getActivity()).iceServerConnection = Lva_my_ConstantFunctions.jsonToPojo(response.body().toString(), IceServerRs.class);
                            getActivity().startActivityForResult(new Intent(getActivity(), Lva_my_ActivityVideoCalling.class).putExtra(Lva_my_ConstantBundle.IceServer, ((Lva_my_ActivityHome) getActivity()).iceServerConnection.getData()).putExtra(Lva_my_ConstantBundle.BYRANDOM, true), 105);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // On failure only the progress is hidden and nothing is retried.
                    hideProgress();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and always goes to CALL_PING, with no countdown gate as on
        // the re-call screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item leads to the same CALL_PING fragment as the back key; other items fall
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            ((Lva_my_ActivityHome) requireActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
