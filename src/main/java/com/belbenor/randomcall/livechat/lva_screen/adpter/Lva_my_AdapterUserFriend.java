/*
 * Shows the user's friends in a RecyclerView, with a name and profile image per row. Actions are
 * reported to the host fragment, which must implement FriendReqAdapterCallBack, as the user, the
 * bound position and a code: 1 for the call button, 2 for the close button and 3 for a tap on the
 * row. Only close also changes the data: it reports first, then removes the user from the caller's
 * list and redraws. The profile value is passed to Glide unchanged, with no img_path prefix.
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
import com.belbenor.randomcall.livechat.databinding.LvaMyCustomFriendBinding;
import com.belbenor.randomcall.livechat.lva_impl.FriendReqAdapterCallBack;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;

import java.util.List;

public class Lva_my_AdapterUserFriend extends RecyclerView.Adapter<Lva_my_AdapterUserFriend.MyViewHolder> {
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LvaMyCustomFriendBinding viewBinding;
        public MyViewHolder(LvaMyCustomFriendBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    private List<Lva_my_User> userList;
    private Context context;
    private FriendReqAdapterCallBack adapterCallBack;

    public Lva_my_AdapterUserFriend(Context context, List<Lva_my_User> userList, Fragment fragment) {
        this.userList = userList;
        this.context = context;
        // The cast throws ClassCastException at construction if the fragment does not implement
        // FriendReqAdapterCallBack.
        adapterCallBack = (FriendReqAdapterCallBack) fragment;
    }

    public List<Lva_my_User> GetData() {
        return this.userList;
    }

    /**
     * The new friends are appended to the caller's list, and all rows are redrawn.
     */
    public void AddData(List<Lva_my_User> list) {
        this.userList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Lva_my_AdapterUserFriend.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LvaMyCustomFriendBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.lva_my_custom_friend, viewGroup, false);
        return new MyViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(Lva_my_AdapterUserFriend.MyViewHolder holder, final int position) {
        Lva_my_User user = userList.get(position);
        holder.viewBinding.tvName.setText(user.getName());
        holder.viewBinding.btnCall.setOnClickListener(view -> adapterCallBack.OnClickListner(user, position,1));
        holder.viewBinding.btnClose.setOnClickListener(view -> {
            // Here the callback runs before the removal, so the host still sees the user in the
            // list when it is notified.
            adapterCallBack.OnClickListner(user, position,2);
            userList.remove(position);
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(view -> adapterCallBack.OnClickListner(user, position,3));
        // Gender 0 shows the male placeholder and any other value shows the female one.
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(context).load(user.getProfile()).placeholder(user.getGender() == 0 ? R.drawable.male : R.drawable.female).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.viewBinding.riProfileIcon);
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

}
