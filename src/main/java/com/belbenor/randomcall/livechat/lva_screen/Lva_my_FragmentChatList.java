/*
 * Fragment of the home screen that lists stored conversations from the Lva_my_DatabaseHelper
 * singleton. onViewCreated shows any list saved in the state bundle, while onResume and a
 * pull-down both call onRefresh to read the store again. ShowChats builds a fresh adapter each
 * time and switches between the list and the empty text, and onSaveInstanceState writes the
 * adapter's rows back into the bundle. The back key and the up arrow both hide clmain2 and ask the
 * host to switch to the CALL_PING fragment.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyFragmentChatBinding;
import com.belbenor.randomcall.livechat.lva_impl.AdapterCallBack;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_ChatList;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_ChatUser;
import com.belbenor.randomcall.livechat.lva_screen.adpter.Lva_my_AdapterUserFriendsChat;
import com.belbenor.randomcall.livechat.utils.FragmentOnKeyBack;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_DatabaseHelper;
import com.belbenor.randomcall.livechat.utils.Lva_my_FragmentPos;
import com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom.videochat_GeneralAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * My chats: the conversations stored on the phone, newest first, each with its unread count. A tap
 * opens the chat with that user; coming back, or pulling down, reads the list again.
 */
public class Lva_my_FragmentChatList extends Lva_my_FragmentBase implements FragmentOnKeyBack
        , SwipeRefreshLayout.OnRefreshListener, AdapterCallBack {

    /**
     * Set in onCreateView; while it is null, onRefresh does nothing.
     */
    LvaMyFragmentChatBinding ViewBinding;
    Lva_my_DatabaseHelper databaseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding = DataBindingUtil.inflate(inflater, R.layout.lva_my_fragment_chat, container, false);

        // The host must be an AppCompatActivity with a support action bar; otherwise the cast or
        // requireNonNull throws.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        Drawable colorDrawable = requireActivity().getResources().getDrawable(R.drawable.bg_actionbar);
        supportActionBar.setBackgroundDrawable(colorDrawable);

        // The custom view carries the title, since the default title is hidden above.
        View mCustomView = LayoutInflater.from(getActivity()).inflate(R.layout.lva_my_custom_actionbar_title, null);
        supportActionBar.setCustomView(mCustomView);
        final AppCompatTextView title = mCustomView.findViewById(R.id.txt_title);
        title.setText("My Chat");

        // Without this the up arrow never reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        return ViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        databaseHelper = Lva_my_DatabaseHelper.getInstance(App.getAppContext());
        // The layout manager is set before any adapter, including one restored from the bundle.
        ViewBinding.rvChatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewBinding.swiprefesh.setOnRefreshListener(this);
        // A list saved by onSaveInstanceState is shown at once; onResume reads the store again.
        if (savedInstanceState != null && savedInstanceState.containsKey(Lva_my_ConstantBundle.CHATBUNDLE)) {
            Lva_my_ChatList data = (Lva_my_ChatList) savedInstanceState.getSerializable(Lva_my_ConstantBundle.CHATBUNDLE);
            if (data != null && data.getChatUsers() != null) {
                ShowChats(data.getChatUsers());
            }
        }
        try {
            // A failing banner is only logged.
            new videochat_GeneralAds().BannerAds(getActivityContext(), ViewBinding.fladplaceholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading a chat clears its unread count, so the list is read again on every return.
        onRefresh();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Rows are saved only once an adapter exists, wrapped in Lva_my_ChatList so they fit
            // putSerializable; a NullPointerException when the binding is gone is caught and
            // nothing is saved.
            if (ViewBinding.rvChatList.getAdapter() != null) {
                Lva_my_ChatList data = new Lva_my_ChatList();
                data.setChatUsers(((Lva_my_AdapterUserFriendsChat) ViewBinding.rvChatList.getAdapter()).GetData());
                outState.putSerializable(Lva_my_ConstantBundle.CHATBUNDLE, data);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the conversations from the chat store. Also called by the home screen when it shows
     * this fragment again, possibly before its view exists.
     */
    @Override
    public void onRefresh() {
        if (ViewBinding == null || getActivity() == null)
            return;
        // The store is fetched here as well, since onRefresh can run before onViewCreated has set
        // it.
        if (databaseHelper == null)
            databaseHelper = Lva_my_DatabaseHelper.getInstance(App.getAppContext());
        // GetChatList gives null, not an empty list, when there are no conversations.
        List<Lva_my_ChatUser> chats = databaseHelper.GetChatList();
        ShowChats(chats != null ? chats : new ArrayList<>());
        // Ends the pull-down spinner; a refresh started from onResume finds it already off.
        if (ViewBinding.swiprefesh.isRefreshing())
            ViewBinding.swiprefesh.setRefreshing(false);
    }

    private void ShowChats(List<Lva_my_ChatUser> chats) {
        // A new adapter replaces the old one on every call, so the rows always match the last read
        // or restore.
        ViewBinding.rvChatList.setAdapter(new Lva_my_AdapterUserFriendsChat(getActivity(), chats, this));
        if (chats.size() > 0) {
            ViewBinding.rvChatList.setVisibility(View.VISIBLE);
            ViewBinding.tvNoDataTxt.setVisibility(View.GONE);
        } else {
            ViewBinding.rvChatList.setVisibility(View.GONE);
            ViewBinding.tvNoDataTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tapped conversation opens the chat screen with that user, as the friends list does.
     */
    @Override
    public <T> void OnClickListner(T model, int pos) {
        // Rows from this adapter are Lva_my_ChatUser, and their user goes to the chat screen as
        // the OtherUser extra.
        Lva_my_ChatUser chatUser = (Lva_my_ChatUser) model;
        Intent intent = new Intent(getActivity(), Lva_my_ActivityUserChat.class).putExtra(Lva_my_ConstantBundle.OtherUser, chatUser.getUser());
        startActivity(intent);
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
