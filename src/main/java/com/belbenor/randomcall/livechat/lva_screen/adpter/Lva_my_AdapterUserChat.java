/*
 * Binds the messages of one conversation into a RecyclerView, inflating every row from the same
 * text layout. Rows whose user id matches the adapter's userId, ignoring case, are laid out on the
 * right with white styling and a tick icon; other rows go on the left. A row shows its date header
 * only when its date differs from the row before it, and each bind reports the date to the host
 * through OnDataChanged. The host Context must implement OnLongClickListner. Read ticks work
 * through a key map: callers register sent messages with mHashMapPutChat, and mUpdateReadTick
 * later finds the row by unique ID and redraws it.
 */
package com.belbenor.randomcall.livechat.lva_screen.adpter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyCustomChatTxtBinding;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_ChatModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat message rows. Only view type 0 (text) is bound here; rows of other types show only their
 * date header.
 */
public class Lva_my_AdapterUserChat extends RecyclerView.Adapter<Lva_my_AdapterUserChat.MyViewHolder> {

    /**
     * Holds the date header and the row container that every row has, looked up by id in the row's
     * root view.
     */
    abstract static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        RelativeLayout chatContainer;

        MyViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_date_txt);
            chatContainer = view.findViewById(R.id.rv_chat);
        }

    }

    /**
     * A long click on a text bubble reports its message to the host, highlights its row and records
     * it in selectedPos.
     */
    class TextHolder extends MyViewHolder implements View.OnLongClickListener {

        LvaMyCustomChatTxtBinding viewBinding;

        TextHolder(LvaMyCustomChatTxtBinding rowItemView) {
            super(rowItemView.getRoot());
            this.viewBinding = rowItemView;
            viewBinding.llText.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.ll_text) {
                onLongClickListner.OnlongClick(chatModelList.get(getAdapterPosition()));
            }
            // The old highlighted row is only scheduled for a rebind here. By the time it rebinds,
            // selectedPos holds the new row, so onBindViewHolder paints the old row transparent.
            // This leaves one highlight at a time.
            if (selectedPos > RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedPos);
            }
            selectedPos = getAdapterPosition();
            // The new row is coloured at once instead of waiting for a rebind.
            chatContainer.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLightPix));
            // The long click is consumed only for image views
            return v.getId() == R.id.image;
        }

    }
    public interface OnLongClickListner {
        void OnlongClick(Lva_my_ChatModel chat);
        void OnDataChanged(String date);
        void OnClickListener(Lva_my_ChatModel chat);
    }

    private String userId;
    private List<Lva_my_ChatModel> chatModelList = null;
    private Context context;
    private OnLongClickListner onLongClickListner;
    /**
     * Maps a message's unique ID to its model for messages still waiting for a tick update.
     * mUpdateReadTick looks keys up by getUniqueID(), so callers must use that ID as the key.
     */
    private Map<String, Lva_my_ChatModel> stringChatModelMap;
    /**
     * NO_POSITION means that no row is highlighted.
     */
    private int selectedPos = RecyclerView.NO_POSITION;

    public Lva_my_AdapterUserChat(Context context, List<Lva_my_ChatModel> messagesList, String userId) {
        this.chatModelList = messagesList;
        this.context = context;
        this.userId = userId;
        // The Context is cast to the listener, so a host that does not implement
        // OnLongClickListner throws ClassCastException here.
        this.onLongClickListner = (OnLongClickListner) context;
        stringChatModelMap = new HashMap<String, Lva_my_ChatModel>();
    }

    private MyViewHolder myViewHolder;

    @Override
    public Lva_my_AdapterUserChat.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new holder is inflated for every view type; other types than 0 have no bubble.
        LvaMyCustomChatTxtBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lva_my_custom_chat_txt, parent, false);
        // Every holder is a TextHolder, which is why the cast in onBindViewHolder holds for any
        // view type.
        myViewHolder = new TextHolder(viewBinding);
        // RecyclerView reuses holders only for rows of the same view type. A bubble hidden here
        // therefore stays hidden for its non-text rows.
        if (viewType != 0) {
            viewBinding.llText.setVisibility(View.GONE);
        }
        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return chatModelList.size();
    }

    @Override
    public void onBindViewHolder(Lva_my_AdapterUserChat.MyViewHolder viewHolder, int i) {
        Lva_my_ChatModel chatModel = chatModelList.get(i);
        boolean isMyChat = chatModel.getUserId().equalsIgnoreCase(userId);
        viewHolder.chatContainer.setGravity(isMyChat ? Gravity.RIGHT : Gravity.LEFT);
        // The highlight is repainted from selectedPos on each bind, so a recycled view does not
        // carry another row's colour.
        viewHolder.chatContainer.setBackgroundColor(selectedPos == i ? context.getResources().getColor(R.color.colorPrimaryLightPix) : Color.TRANSPARENT);
        // For the user's own timestamped messages, setCurrentTimeZone is applied before
        // getCurrentdate is read below.
        if (isMyChat && chatModel.getTimestamp() != null) {
            chatModel.setCurrentTimeZone(chatModel.getTimestamp());
        }
        String chatdate = chatModel.getCurrentdate();
        // Row 0 is compared with itself, so the i != 0 test forces its header to show. For
        // example, dates [A, A, B] show a header at row 0, hide it at row 1 and show it at row 2.
        String lastchatdate = chatModelList.get((i > 0 ? i - 1 : i)).getCurrentdate();
        if (chatdate.equals(lastchatdate) && i != 0) {
            viewHolder.dateText.setVisibility(View.GONE);
            // Both branches report this row's own date, because the two dates are equal in this
            // branch.
            onLongClickListner.OnDataChanged(lastchatdate);
        } else {
            viewHolder.dateText.setVisibility(View.VISIBLE);
            viewHolder.dateText.setText(chatdate);
            onLongClickListner.OnDataChanged(chatdate);
        }
        // Only type 0 is bound as text; every holder is inflated as a TextHolder.
        if (chatModel.getType() == 0) {
            mOnBindViewTextHolder((TextHolder) viewHolder, chatModel, isMyChat, i);
        }

    }

    void mOnBindViewTextHolder(TextHolder holder, Lva_my_ChatModel chatModel, boolean isMyChat, int pos) {

        // Visibility is set back to VISIBLE because the holder may have been reused.
        holder.viewBinding.llText.setVisibility(View.VISIBLE);
        holder.viewBinding.llText.setBackgroundResource(isMyChat ? R.drawable.round_corner_white : R.drawable.round_coner_dark_gray);
        holder.viewBinding.tvChatTxt.setTextColor(context.getResources().getColor(isMyChat ? R.color.white : R.color.black_grey));
        holder.viewBinding.tvTimeTxt.setTextColor(context.getResources().getColor(isMyChat ? R.color.white : R.color.black_grey));
        holder.viewBinding.tvTimeTxt.setText(chatModel.getCurrentTime());
        holder.viewBinding.tvChatTxt.setText(chatModel.getText());
        // The tick is shown only on the user's own messages, using the drawable that the model
        // returns for its current tick type.
        if (isMyChat) {
            holder.viewBinding.ivTickView.setImageResource(chatModel.GetTickImage());
            holder.viewBinding.ivTickView.setVisibility(View.VISIBLE);
        } else {
            holder.viewBinding.ivTickView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int i) {
        // The model's type is returned as the view type, so holders are created and pooled
        // separately per message type.
        return getItem(i).getType();
    }

    private Lva_my_ChatModel getItem(int i) {
        return this.chatModelList.get(i);
    }

    /**
     * When isOld is true and the list is not empty, the message is prepended at index 0. Otherwise
     * it is appended. On an empty list both cases give the same single row.
     */
    public void mAddSingleChat(Lva_my_ChatModel singleChatModel, boolean isOld) {
        if (isOld && chatModelList.size() > 0) {
            this.chatModelList.add(0, singleChatModel);
            notifyItemInserted(0);
        } else {
            this.chatModelList.add(singleChatModel);
            notifyItemInserted(chatModelList.size() - 1);
        }
    }


    /**
     * Scans in order and returns the first index with an equal unique ID, or -1 if there is none.
     */
    private int mFindChatIndex(Lva_my_ChatModel singleChatModel) {
        for (int i = 0; i < chatModelList.size(); i++) {
            if (singleChatModel.getUniqueID().equals(chatModelList.get(i).getUniqueID())) {
                return i;
            }
        }
        return -1;
    }

    public void mHashMapPutChat(String key, Lva_my_ChatModel singleChatModel) {
        stringChatModelMap.put(key, singleChatModel);
    }

    /**
     * Synchronized on the adapter, so concurrent tick updates run one at a time. The incoming
     * model supplies only the key and the new tick type. The tick is written onto the model in the
     * list, and the row is rebound to show it.
     */
    public synchronized void mUpdateReadTick(Lva_my_ChatModel chatModel) {

        String tempKey = chatModel.getUniqueID();
        if (stringChatModelMap.containsKey(tempKey)) {
            int index = mFindChatIndex(stringChatModelMap.get(tempKey));

            if (index > -1) {
                chatModelList.get(index).setTicktype(chatModel.getTicktype());
                // At tick type 3 the key is dropped, so later updates for that message are
                // ignored.
                if (chatModel.getTicktype() == 3) {
                    stringChatModelMap.remove(tempKey);
                }
                notifyItemChanged(index);
            }
        }
    }


    /**
     * Colours the rv_chat container inside the given row view and fades its alpha from 1 to 0.3
     * over 1000 ms. The background is cleared only when the animation ends, not when it is
     * cancelled.
     */
    public void maGetHighlightedChat(View view) {
        RelativeLayout relativeLayout = view.findViewById(R.id.rv_chat);
        relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLightPix));
        ObjectAnimator anim = ObjectAnimator.ofFloat(relativeLayout, "alpha", 1f, 0.3f);
        anim.setDuration(1000);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }
}
