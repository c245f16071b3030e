/*
 * Shows pending friend requests in a RecyclerView, one row per user with a name, a profile image
 * and accept and reject buttons. The list passed in is kept by reference, so AddData, the button
 * removals and GetData all act on the caller's own list. Pressing accept or reject removes that
 * user from the list, redraws every row and then reports the user, the position and a code to the
 * host fragment: 1 for accept, 0 for reject. The fragment must implement FriendReqAdapterCallBack.
 */
package com.belbenor.randomcall.livechat.lva_screen.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyCustomFriendRequestBinding;
import com.belbenor.randomcall.livechat.lva_impl.FriendReqAdapterCallBack;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;

import java.util.List;

public class Lva_my_AdapterFriendReq extends RecyclerView.Adapter<Lva_my_AdapterFriendReq.MyViewHolder> {
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LvaMyCustomFriendRequestBinding ViewBinding;
        public MyViewHolder(LvaMyCustomFriendRequestBinding viewBinding) {
            super(viewBinding.getRoot());
            this.ViewBinding = viewBinding;
        }
    }

    private List<Lva_my_User> userList;
    private Context context;
    private FriendReqAdapterCallBack adapterCallBack;

    public Lva_my_AdapterFriendReq(Context context, List<Lva_my_User> userList, Fragment fragment) {
        this.userList = userList;
        this.context = context;
        // The cast throws ClassCastException at construction if the fragment does not implement
        // FriendReqAdapterCallBack.
        adapterCallBack = (FriendReqAdapterCallBack) fragment;
    }

    public List<Lva_my_User> GetData() {
        return this.userList;
    }

    public void AddData(List<Lva_my_User> list) {
        // New users are appended after the existing ones, and the whole list is redrawn rather
        // than just the inserted range.
        this.userList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Lva_my_AdapterFriendReq.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LvaMyCustomFriendRequestBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.lva_my_custom_friend_request, viewGroup, false);
        return new MyViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(Lva_my_AdapterFriendReq.MyViewHolder holder, final int position) {
        Lva_my_User user = userList.get(position);
        holder.ViewBinding.tvName.setText(user.getName());
        holder.ViewBinding.btnAccept.setOnClickListener(view -> {
            // The user is removed before the callback runs, so the host already sees the shortened
            // list. The position passed on is the one captured when this row was bound.
            userList.remove(position);
            notifyDataSetChanged();
            adapterCallBack.OnClickListner(user, position,1);
        });
        holder.ViewBinding.btnReject.setOnClickListener(view -> {
            userList.remove(position);
            notifyDataSetChanged();
            adapterCallBack.OnClickListner(user, position,0);
        });
        // A profile value that IsvalidUrl rejects is treated as a relative path and prefixed with
        // img_path. For example, "a.jpg" loads img_path + "a.jpg".
        boolean isValid = Lva_my_ConstantFunctions.IsvalidUrl(user.getProfile());
        String imgurl = isValid ? user.getProfile() : Lva_my_Constants.img_path + user.getProfile();
        // Gender 0 shows the male placeholder and any other value shows the female one while the
        // image loads. DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(context).load(imgurl).placeholder(user.getGender() == 0 ? R.drawable.male : R.drawable.female).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ViewBinding.riProfileIcon);
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

}
