/*
 * Lists conversations in a RecyclerView, one row per chat partner, showing the partner's name, a
 * chat text, an unread badge and a profile image. The list passed in is kept by reference, so
 * AddData appends to the caller's own list and GetData returns it. Tapping a row hands the
 * Lva_my_ChatUser and its bound position to the host fragment, which must implement
 * AdapterCallBack or the constructor throws ClassCastException. Nothing here removes rows.
 */
package com.belbenor.randomcall.livechat.lva_screen.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyCustomChatBinding;
import com.belbenor.randomcall.livechat.lva_impl.AdapterCallBack;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_ChatUser;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;

import java.util.List;

public class Lva_my_AdapterUserFriendsChat extends RecyclerView.Adapter<Lva_my_AdapterUserFriendsChat.MyViewHolder> {
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LvaMyCustomChatBinding ViewBinding;
        public MyViewHolder(LvaMyCustomChatBinding viewBinding) {
            super(viewBinding.getRoot());
            this.ViewBinding = viewBinding;
        }
    }

    private List<Lva_my_ChatUser> chatUsers;
    private Context context;
    private AdapterCallBack adapterCallBack;

    public Lva_my_AdapterUserFriendsChat(Context context, List<Lva_my_ChatUser> chatUsers, Fragment fragment) {
        this.chatUsers = chatUsers;
        this.context = context;
        adapterCallBack = (AdapterCallBack) fragment;
    }

    public List<Lva_my_ChatUser> GetData() {
        return this.chatUsers;
    }

    /**
     * The new conversations are appended after the existing ones, and the whole list is redrawn.
     */
    public void AddData(List<Lva_my_ChatUser> list) {
        this.chatUsers.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Lva_my_AdapterUserFriendsChat.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LvaMyCustomChatBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.lva_my_custom_chat, viewGroup, false);
        return new MyViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(Lva_my_AdapterUserFriendsChat.MyViewHolder holder, final int position) {
        Lva_my_ChatUser chatUser = chatUsers.get(position);
        Lva_my_User user=chatUser.getUser();
        // The badge shows the count only when it is above zero; for example, a count of 3 shows
        // "3". Otherwise it is hidden explicitly, so a recycled row does not keep another row's
        // badge.
        if(chatUser.getCount()>0){
            holder.ViewBinding.tvOrangeBar.setText(String.valueOf(chatUser.getCount()));
            holder.ViewBinding.tvOrangeBar.setVisibility(View.VISIBLE);
        }else {
            holder.ViewBinding.tvOrangeBar.setVisibility(View.GONE);
        }
        holder.ViewBinding.tvName.setText(chatUser.getUser().getName());
        holder.ViewBinding.tvChat.setText(chatUser.getChat());
        // A profile value that IsvalidUrl rejects is treated as a relative path and prefixed with
        // img_path, the same rule as in the friend-request list.
        boolean isValid = Lva_my_ConstantFunctions.IsvalidUrl(user.getProfile());
        String imgurl = isValid ? user.getProfile() : Lva_my_Constants.img_path + user.getProfile();
        // The position is the one captured at bind time and is passed to the host together with
        // the whole chat user.
        holder.itemView.setOnClickListener(view -> adapterCallBack.OnClickListner(chatUser, position));
        // Gender 0 shows the male placeholder and any other value shows the female one.
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(context).load(imgurl).placeholder(user.getGender() == 0 ? R.drawable.male : R.drawable.female).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ViewBinding.riProfileIcon);
    }

    @Override
    public int getItemCount() {
        return chatUsers.size();
    }

}
