/*
 * A one-to-one chat screen: it shows the other user's name and picture, loads stored messages
 * through the database helper, and exchanges messages, ticks, online status and typing state with
 * the shared socket singleton on the "ChatServer" channel. Sending builds a chat model, stores a
 * local copy, adds it to the recycler adapter and emits it. Incoming socket events arrive in
 * call(), which routes by event name and user ids and then updates the database and the list. The
 * database helper hands rows back through AddChat. onCreate runs init before initListner and
 * mDataSetUp because both read the fields that init fills.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonArray;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyChatScreenBinding;
import com.belbenor.randomcall.livechat.lva_impl.ChatInsertCallBack;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_ChatModel;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.lva_impl.NotificationModel;
import com.belbenor.randomcall.livechat.lva_screen.adpter.Lva_my_AdapterUserChat;
import com.belbenor.randomcall.livechat.lva_screen.socket.SocketCallbacks;
import com.belbenor.randomcall.livechat.lva_screen.socket.SocketHandler;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;
import com.belbenor.randomcall.livechat.utils.Lva_my_DatabaseHelper;
import com.belbenor.randomcall.livechat.utils.Lva_my_UtilsNotification;
import com.belbenor.randomcall.livechat.utils.ToplessRecyclerViewScrollListener;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click handler, socket receiver, text watcher for the input field,
 * database callback target and adapter long-click listener, so every flow on the screen comes back
 * through methods of this class.
 */
public class Lva_my_ActivityUserChat extends Lva_my_ActivityBase implements View.OnClickListener, SocketCallbacks, TextWatcher, ChatInsertCallBack, Lva_my_AdapterUserChat.OnLongClickListner {
    LvaMyChatScreenBinding viewBinding;
    Lva_my_User otherUser;
    String otherUserId;
    Lva_my_DatabaseHelper databaseHelper;
    String userId;
    /**
     * Set to true after the first offline load in GetChat, so later GetChat calls only resend the
     * user status.
     */
    boolean isDataLoad;
    /**
     * True when the launching intent carried the "IsfromNotification" key; onDestroy then emits
     * userOffline.
     */
    boolean isFromNotification;
    /**
     * True between onPause and onResume. A chat that arrives while it is set also raises a system
     * notification.
     */
    boolean isOnPause;
    ToplessRecyclerViewScrollListener recyclerViewScrollListener;
    /**
     * Paging cursor for older rows. It holds the last non-null lastTime given to AddChat and is
     * passed to GetChatOffline when the list is scrolled to its top.
     */
    String userLastTimeStamp;
    /**
     * Updated by the scroll listener. It decides whether an incoming message should auto-scroll
     * the list.
     */
    private int mLastVisibleItem;
    Handler handler = new Handler();
    /**
     * Guards the typing signal, so only one is_typing=1 event goes out per DELAY window.
     */
    boolean isTyping = false;
    int DELAY = 2000;  //milliseconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        viewBinding = DataBindingUtil.setContentView(this, R.layout.lva_my_chat_screen);
        // The status-bar and navigation-bar colour setters exist only from API 21, so the
        // transparent bars and the drawable background are applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg_actionbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        // init must run first: mDataSetUp reads otherUser, and the listeners use databaseHelper
        // and otherUserId.
        init();
        initListner();
        mDataSetUp();
    }

    private void mDataSetUp() {
        // A profile value that IsvalidUrl accepts is loaded as it is. Any other value, such as a
        // bare file name, gets img_path in front of it.
        String profile = (Lva_my_ConstantFunctions.IsvalidUrl(otherUser.getProfile())) ? otherUser.getProfile() : Lva_my_Constants.img_path + otherUser.getProfile();
        viewBinding.tvUserName.setText(otherUser.getName());

        Glide.with(viewBinding.profileIcon.getContext()).load(profile).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewBinding.profileIcon);
    }

    private void init() {
        databaseHelper = Lva_my_DatabaseHelper.getInstance(App.getAppContext());
        Bundle bundle = getIntent().getExtras();
        // Only the presence of the key matters here; its value is never read.
        isFromNotification = bundle.containsKey("IsfromNotification");
        // The launching intent must carry a Lva_my_User under the OtherUser key, because every
        // later step uses otherUser and otherUserId.
        otherUser = (Lva_my_User) bundle.getSerializable(Lva_my_ConstantBundle.OtherUser);
        otherUserId = otherUser.getUserId();
        userId = App.GetUser(this).getUserId();
        viewBinding.backbtn.setOnClickListener(this);
    }

    private void initListner() {
        viewBinding.sendbtn.setOnClickListener(this);
        viewBinding.chatEd.addTextChangedListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        viewBinding.rvChat.setLayoutManager(manager);
        viewBinding.rvChat.setHasFixedSize(true);
        // The scroll listener is created only once and reused if initListner runs again.
        if (recyclerViewScrollListener == null) {
            recyclerViewScrollListener = new ToplessRecyclerViewScrollListener(manager) {
                @Override
                public synchronized void onLoadMore(int current_page, int totalItemCount, RecyclerView recyclerView) {
                    if (viewBinding.rvChat.getAdapter() != null) {
                        databaseHelper.GetChatOffline(Lva_my_ActivityUserChat.this, otherUserId, userLastTimeStamp);
                        recyclerViewScrollListener.resetState();
                    }
                }

                @Override
                public void onScrollPosition(int lastVisibleItem) {
                    mLastVisibleItem = lastVisibleItem;
                }
            };
        }
        viewBinding.rvChat.addOnScrollListener(recyclerViewScrollListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, incoming chats are also shown as notifications.
        isOnPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Announces status 0 for this user each time the screen resumes, before this activity is
        // registered with the socket again.
        try {
            JSONObject params = new JSONObject();
            params.put("userId", userId);
            params.put("status", 0);
            params.put("eventName", "UserStatus");
            SocketHandler.getInstance().emitMessage("ChatServer", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        isOnPause = false;
        mBindSocketService();
    }

    void mBindSocketService() {
        // Registration makes the socket deliver its events to call() on this activity;
        // SocketConnect follows it.
        SocketHandler.getInstance().registerClient(this);
        SocketHandler.getInstance().SocketConnect(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the socket stops calling into this destroyed activity.
        UnBindSocketService();
        // Only a chat opened from a notification reports the user as offline when it closes.
        if (isFromNotification) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userId);
                jsonObject.put("eventName", "userOffline");
                SocketHandler.getInstance().emitMessage("ChatServer", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    void UnBindSocketService() {
        SocketHandler.getInstance().UnregisterClient(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbtn:
                finish();
                break;
            case R.id.sendbtn:
                try {
                    Lva_my_ChatModel chat = new Lva_my_ChatModel();
                    chat.setOtherUserId(otherUserId);
                    // The unique ID from GetUnique(otherUserId) is the key that later tick updates
                    // use to find this message in the adapter.
                    chat.setUniqueID(Lva_my_ConstantFunctions.GetUnique(otherUserId));
                    chat.setUserId(userId);
                    chat.setCurrentTimeZone(mGetCurrentTimeDate());
                    // The text is trimmed. onTextChanged enables the send button only for a
                    // trimmed length from 1 to 999.
                    chat.setText(viewBinding.chatEd.getText().toString().trim());
                    chat.setType(Lva_my_Constants.ChatMessageType.TEXT.ordinal());
                    // Clearing the field runs onTextChanged again, which disables the send button
                    // until new text is typed.
                    viewBinding.chatEd.getText().clear();
                    JSONObject payload = new JSONObject();
                    JSONObject object = new JSONObject();
                    object.put("userId", userId);
                    object.put("otherUserId", otherUserId);
                    object.put("timestamp", mGetCurrentTimeDate());
                    // Records whether the partner was shown as online at the moment of sending.
                    object.put("IsOnline", (viewBinding.tvOnlineTxt.getVisibility() == View.VISIBLE) ? 1 : 0);
                    object.put("uniqueID", chat.getUniqueID());
                    object.put("text", chat.getText());
                    // -1 is the starting tick. InsertChatAsync later re-emits own messages still
                    // at -1 as Chatting.
                    object.put("tickType", -1);
                    object.put("type", chat.getType());
                    payload.put("app_secret", new AppSignatureHelper(this).getAppSignatures());
                    payload.put("eventName", "Chatting");
                    payload.put("data", object);
                    payload.put("userObj", Lva_my_ConstantFunctions.PojoTojson(App.GetUser(this)));
                    // Deep copy through a string. The stored row gets the other user as userObj,
                    // while the emitted payload keeps the own user.
                    JSONObject localPayload = new JSONObject(payload.toString());
                    // The stored copy gets the other user as userObj, matching what
                    // InsertChatAsync stores for history rows.
                    localPayload.put("userObj", Lva_my_ConstantFunctions.PojoTojson(otherUser));
                    databaseHelper.InsertChat(localPayload, -1);
                    // awaitsTick is true, so the model is put into the adapter's uniqueID map for
                    // later tick updates. AddChat also emits the payload.
                    AddChat(chat, true, payload, null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void AddChat(Lva_my_ChatModel model, boolean awaitsTick, JSONObject jsonObject, String lastTime, boolean isFromBottom) {
        if(lastTime!=null){
            userLastTimeStamp = lastTime;
        }
        Lva_my_AdapterUserChat adapter = (Lva_my_AdapterUserChat) viewBinding.rvChat.getAdapter();
        if (adapter != null) {
            adapter.mAddSingleChat(model, lastTime != null);
            if (awaitsTick) {
                adapter.mHashMapPutChat(model.getUniqueID(), model);
            }
            mSmoothScroll(isFromBottom);
        } else {
            List<Lva_my_ChatModel> models = new ArrayList<>();
            models.add(model);
            Lva_my_AdapterUserChat newAdapter = new Lva_my_AdapterUserChat(this, models, userId);
            if (awaitsTick) {
                newAdapter.mHashMapPutChat(model.getUniqueID(), model);
            }
            viewBinding.rvChat.setAdapter(newAdapter);
        }
        if (jsonObject == null) return;
        SocketHandler.getInstance().emitMessage("ChatServer", jsonObject);
    }


    private void mSmoothScroll(boolean isFromBottom) {
        Lva_my_AdapterUserChat adapter = (Lva_my_AdapterUserChat) viewBinding.rvChat.getAdapter();
        // Scrolls to the last index only when asked to; with 12 rows, for example, it targets
        // position 11.
        if (adapter != null && isFromBottom)
            viewBinding.rvChat.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Formats the device's current time as year-month-day and 24-hour time to the second, in the
     * default locale.
     */
    String mGetCurrentTimeDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }


    @Override
    public void call(JSONObject message) {
        try {
            String eventName = message.getString("eventName");
            // Online status is applied only when it concerns the user of this chat; status 1 shows
            // the online label and any other value hides it.
            if (eventName.equalsIgnoreCase("IsOnline") && message.getString("otherUserId").equalsIgnoreCase(otherUserId)) {
                runOnUiThread(() -> {
                    try {
                        viewBinding.tvOnlineTxt.setVisibility((message.getInt("status") == 1) ? View.VISIBLE : View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else if (eventName.equalsIgnoreCase("Chatting") && message.getJSONObject("data").getString("otherUserId").equalsIgnoreCase(userId)) {
                JSONObject data = message.getJSONObject("data");
                if (isOnPause) {
                    NotificationModel notificationModel = new NotificationModel();
                    // The badge count is the database's unread total, or 1 when there is no
                    // helper.
                    int total = (databaseHelper != null) ? databaseHelper.GetTotalUnReadMessages() : 1;
                    notificationModel.setJson(data);
                    notificationModel.setNumberOfMessage(total);
                    // The notification opens a new chat screen for the sender, who is read from
                    // userObj. The "IsfromNotification" extra makes that screen emit userOffline
                    // when it closes.
                    Lva_my_User otherUser = Lva_my_ConstantFunctions.jsonToPojo(message.getString("userObj"), Lva_my_User.class);
                    notificationModel.setUser(otherUser);
                    notificationModel.setType(2);
                    Intent intent = new Intent(this, Lva_my_ActivityUserChat.class);
                    intent.putExtra(Lva_my_ConstantBundle.OtherUser, otherUser);
                    intent.putExtra("IsfromNotification", true);
                    Lva_my_UtilsNotification notification = new Lva_my_UtilsNotification(this);
                    notification.showNotificationMessage(notificationModel, intent);
                    notification.playNotificationSound();
                    JSONObject tick = new JSONObject();
                    tick.put("eventName", "TickUpdate");
                    tick.put("userId", userId);
                    tick.put("app_secret", new AppSignatureHelper(this).getAppSignatures());
                    // While paused, a tick of 2 is always sent back for the message, before the
                    // tick below is built.
                    tick.put("tickType", 2);
                    tick.put("uniqueID", data.getString("uniqueID"));
                    tick.put("otherUserId", data.getString("userId"));
                    SocketHandler.getInstance().emitMessage("ChatServer", tick);
                }
                Lva_my_ChatModel model = Lva_my_ConstantFunctions.jsonToPojo(data.toString(), Lva_my_ChatModel.class);
                JSONObject tick = new JSONObject();
                tick.put("eventName", "TickUpdate");
                tick.put("userId", userId);
                tick.put("app_secret", new AppSignatureHelper(this).getAppSignatures());
                // A message from the partner on this screen gets tick 3 and is shown; a message
                // from anyone else gets tick 2 and is only stored. When paused with the partner's
                // message, two ticks go out: 2 above, then 3 through AddChat.
                boolean isChat = model.getUserId().equalsIgnoreCase(otherUserId);
                tick.put("tickType", isChat ? 3 : 2);
                tick.put("uniqueID", model.getUniqueID());
                tick.put("otherUserId", data.getString("userId"));
                // The whole event, including userObj, is stored with the chosen tick.
                databaseHelper.InsertChat(message, (isChat ? 3 : 2));
                if (isChat) {
                    runOnUiThread(() -> {
                        // awaitsTick is false, so incoming messages are not put into the
                        // adapter's uniqueID map. The tick object is emitted by AddChat after the
                        // row is added, which is why it is not emitted again here.
                        AddChat(model, false, tick, null, false);
                        Lva_my_AdapterUserChat adapter = (Lva_my_AdapterUserChat) viewBinding.rvChat.getAdapter();
                        // The list follows a new message only if the user was already at the
                        // bottom. With 10 rows after the add and mLastVisibleItem at 8, it scrolls
                        // to 9; otherwise it stays where it is.
                        if (adapter != null && adapter.getItemCount() - 2 == mLastVisibleItem)
                            viewBinding.rvChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                    });
                } else {
                    // A chat from another user is not shown here, but its tick of 2 is still sent.
                    SocketHandler.getInstance().emitMessage("ChatServer", tick);
                }
            } else if (eventName.equalsIgnoreCase("TickUpdate")) {
                // A tick is relayed back as UpdateReceiverTick and stored whatever its source. The
                // visible row changes only when the tick came from the partner on this screen.
                JSONObject tickData = message.getJSONObject("data");
                boolean isFromCorrectUser = tickData.getString("userId").equalsIgnoreCase(otherUserId);
                JSONObject receiverTick = new JSONObject();
                receiverTick.put("eventName", "UpdateReceiverTick");
                receiverTick.put("app_secret", new AppSignatureHelper(this).getAppSignatures());
                // Copies tickData through its string form, so receiverTick carries its own data
                // object.
                receiverTick.put("data", new JSONObject(tickData.toString()));
                SocketHandler.getInstance().emitMessage("ChatServer", receiverTick);
                Lva_my_ChatModel model = Lva_my_ConstantFunctions.jsonToPojo(tickData.toString(), Lva_my_ChatModel.class);
                databaseHelper.UpdateTick(tickData);
                if (viewBinding.rvChat.getAdapter() != null && isFromCorrectUser) {
                    runOnUiThread(() -> ((Lva_my_AdapterUserChat) viewBinding.rvChat.getAdapter()).mUpdateReadTick(model));
                }
            } else if (eventName.equalsIgnoreCase("TickUpdatePersonal")) {
                // Unlike TickUpdate, this branch updates the adapter without checking which user
                // sent the tick.
                Lva_my_ChatModel model = Lva_my_ConstantFunctions.jsonToPojo(message.getJSONObject("data").toString(), Lva_my_ChatModel.class);
                databaseHelper.UpdateTick(message.getJSONObject("data"));
                if (viewBinding.rvChat.getAdapter() != null) {
                    runOnUiThread(() -> ((Lva_my_AdapterUserChat) viewBinding.rvChat.getAdapter()).mUpdateReadTick(model));
                }
            } else if (eventName.equalsIgnoreCase("UpdateReceiverTick")) {
                // Only stored; the list is not touched.
                databaseHelper.UpdateTick(message.getJSONObject("data"));
            }
            else if(eventName.equals(getString(R.string.user_typing)) && message.getJSONObject("data").getString("userId").equalsIgnoreCase(otherUserId)) {
                runOnUiThread(()->{
                    try{
                    viewBinding.tvTypingTxt.setVisibility((message.getJSONObject("data").getInt("is_typing")==1) ? View.VISIBLE:View.GONE);
                    // While the typing label shows, the online label is hidden. is_typing 0 shows
                    // the online label again, whatever it showed before.
                    if(message.getJSONObject("data").getInt("is_typing")==1)viewBinding.tvOnlineTxt.setVisibility(View.GONE);else viewBinding.tvOnlineTxt.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetChat() {
        if (!isDataLoad) {
            runOnUiThread(() -> {
                databaseHelper.GetChatOffline(this, otherUserId, null);
                mSmoothScroll(true);
                // The flag is set inside the posted runnable, after the load has run on the UI
                // thread.
                isDataLoad = true;
            });
        } else {
            try {
                JSONObject params = new JSONObject();
                params.put("userId", userId);
                params.put("status", 0);
                params.put("eventName", "UserStatus");
                SocketHandler.getInstance().emitMessage("ChatServer", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONObject params = new JSONObject();
            params.put("userId", otherUserId);
            params.put("eventName", "IsOnline");
            SocketHandler.getInstance().emitMessage("ChatServer", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces don't count. For "  hi " the size is 2 and sending is enabled; at 1000 characters
        // or more it is disabled.
        int size = viewBinding.chatEd.getText().toString().trim().length();
        viewBinding.sendbtn.setEnabled(size > 0 && size < 1000);
        // The first enabled keystroke sends is_typing 1 and schedules is_typing 0 after DELAY.
        // Keystrokes inside that 2000 ms window send nothing, and the next keystroke after it
        // starts a new window.
        if(viewBinding.sendbtn.isEnabled() && !isTyping) {
            isTyping = true;
            mIsTyping(true);
            // The Thread object is only used as a Runnable. The handler calls its run() on the
            // handler's looper, so no thread is started.
            handler.postDelayed( new Thread(()->{
                isTyping = false;
                mIsTyping(false);
            }) , DELAY );
        }
    }
    /**
     * Sends the typing state, plus whether the partner's online label is visible, as a user_typing
     * event with the same payload shape that call() reads.
     */
    private void mIsTyping(boolean isTyping) {
        try {
            JSONObject obj = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("userId",userId);
            data.put("otherUserId" , otherUserId);
            data.put("is_typing" , isTyping? 1: 0);
            data.put("IsOnline", (viewBinding.tvOnlineTxt.getVisibility() == View.VISIBLE) ? 1 : 0);
            obj.put("data" , data);
            obj.put("eventName" , getString(R.string.user_typing));
            SocketHandler.getInstance().emitMessage("ChatServer" , obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void OnDataChanged(String date) {
        if (viewBinding.tvDateTxt.getVisibility() == View.GONE) viewBinding.tvDateTxt.setVisibility(View.VISIBLE);
        viewBinding.tvDateTxt.setText(date);
    }

    @Override
    public void OnClickListener(Lva_my_ChatModel chat) {

    }

    @Override
    public void OnlongClick(Lva_my_ChatModel chat) {

    }


    /**
     * Stores a Gson array of messages and resyncs each one with the server, then shows the result
     * as a fresh adapter. Work per item runs in doInBackground, and the list is set up in
     * onPostExecute.
     */
    private class InsertChatAsync extends AsyncTask<JsonArray, JsonArray, List<Lva_my_ChatModel>> {

        @Override
        protected List<Lva_my_ChatModel> doInBackground(JsonArray... jsonArrays) {
            JsonArray data = jsonArrays[0];
            List<Lva_my_ChatModel> chats = new ArrayList<>();
            String usrObj = Lva_my_ConstantFunctions.PojoTojson(App.GetUser(Lva_my_ActivityUserChat.this));
            String otherusrObj = Lva_my_ConstantFunctions.PojoTojson(otherUser);
            // Walks the array from its last element to its first, so the chats list holds the rows
            // in reverse array order.
            for (int i = data.size() - 1; i >= 0; i--) {
                try {
                    JSONObject json = new JSONObject();
                    JSONObject object = new JSONObject(data.get(i).toString());
                    json.put("data", object);
                    // Rows are stored with the partner as userObj, the same as the local copy made
                    // in onClick.
                    json.put("userObj", otherusrObj);
                    Lva_my_ChatModel chat = Lva_my_ConstantFunctions.jsonToPojo(object.toString(), Lva_my_ChatModel.class);
                    int tick = chat.getTicktype();
                    databaseHelper.InsertChat(json, tick);
                    chats.add(chat);
                    JSONObject sendData = null;
                    // The resend depends on owner and tick. Own messages at -1 go out again as
                    // Chatting, and own messages at 0 or 1 go out as SendAgain. The partner's
                    // messages below 3 get a TickUpdate of 3 sent back. Own messages at 2 or more,
                    // and the partner's at 3, send nothing.
                    if (chat.getUserId().equals(userId) && tick == -1) {
                        sendData = new JSONObject();
                        sendData.put("eventName", "Chatting");
                        sendData.put("data", object);
                        sendData.put("app_secret", new AppSignatureHelper(Lva_my_ActivityUserChat.this).getAppSignatures());
                        sendData.put("userObj", usrObj);
                    } else if (chat.getUserId().equals(userId) && tick < 2) {
                        sendData = new JSONObject();
                        sendData.put("eventName", "SendAgain");
                        sendData.put("data", object);
                        sendData.put("app_secret", new AppSignatureHelper(Lva_my_ActivityUserChat.this).getAppSignatures());
                        sendData.put("userObj", usrObj);
                    } else if (!chat.getUserId().equals(userId) && tick < 3) {
                        sendData = new JSONObject();
                        sendData.put("eventName", "TickUpdate");
                        // userId is the receiver (the message's otherUserId) and otherUserId is
                        // the sender, the same roles call() uses for its ticks.
                        sendData.put("userId", chat.getOtherUserId());
                        sendData.put("tickType", 3);
                        sendData.put("app_secret", new AppSignatureHelper(Lva_my_ActivityUserChat.this).getAppSignatures());
                        sendData.put("uniqueID", chat.getUniqueID());
                        sendData.put("otherUserId", chat.getUserId());
                    }
                    if (sendData != null)
                        SocketHandler.getInstance().emitMessage("ChatServer", sendData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return chats;
        }

        @Override
        protected void onPostExecute(List<Lva_my_ChatModel> chats) {
            hideProgress();
            // Only the last 30 rows of the reversed list are shown. With 45 chats, that is indices
            // 15 to 44, which are array elements 29 down to 0. With fewer than 30 rows, all of
            // them are shown.
            List<Lva_my_ChatModel> shownChats = (chats.size() >= 30) ? chats.subList(chats.size() - 30, chats.size()) : chats;
            Lva_my_AdapterUserChat adapter = new Lva_my_AdapterUserChat(Lva_my_ActivityUserChat.this, shownChats, userId);
            viewBinding.rvChat.setAdapter(adapter);
            mSmoothScroll(true);

        }
    }


}
