/*
 * Shows one row per past video call with the caller's name, duration, status and profile picture.
 * It also gives each row two actions. Tapping the status sends a request once and passes the item
 * to the hosting fragment through AdapterCallBack. Tapping Report opens a dialog that queues a
 * background report job. The adapter holds a single list reference that AddData appends to and
 * SetData replaces, and each change redraws every row.
 */
package com.belbenor.randomcall.livechat.lva_screen.adpter;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyCustomHistoryBinding;
import com.belbenor.randomcall.livechat.lva_impl.AdapterCallBack;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_History;
import com.belbenor.randomcall.livechat.syncjob.UserReportsJob;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;

import java.util.List;

public class Lva_my_AdapterVideoCallHistory extends RecyclerView.Adapter<Lva_my_AdapterVideoCallHistory.MyViewHolder> {

    private List<Lva_my_History> historyList;
    private AdapterCallBack adapterCallBack;
    private Context context;

    public Lva_my_AdapterVideoCallHistory(Context context, List<Lva_my_History> historyList, Fragment fragment) {
        this.historyList = historyList;
        this.context = context;
        // The fragment must implement AdapterCallBack, or this cast throws ClassCastException as
        // soon as the adapter is built.
        adapterCallBack = (AdapterCallBack) fragment;
    }

    public List<Lva_my_History> GetData() {
        return historyList;
    }

    public void AddData(List<Lva_my_History> historyList) {
        // Appends into the same list object given to the constructor or to SetData, so the
        // caller's list grows as well; a full refresh follows because the inserted range is not
        // reported.
        this.historyList.addAll(historyList);
        notifyDataSetChanged();
    }

    public void SetData(List<Lva_my_History> historyList) {
        // Keeps the caller's reference as it is, so later AddData calls change that list.
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LvaMyCustomHistoryBinding ViewBinding;

        public MyViewHolder(LvaMyCustomHistoryBinding view) {
            super(view.getRoot());
            ViewBinding = view;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final Lva_my_History history = historyList.get(position);

        holder.ViewBinding.tvName.setText(history.getName());
        holder.ViewBinding.tvDuration.setText(history.GetTime());
        holder.ViewBinding.tvStatus.setText(history.getStatus());

        holder.ViewBinding.tvStatus.setOnClickListener(v -> {
            // The request is sent only while reqStatus is negative; setting it to 2 makes later
            // taps on the same item do nothing.
            if (history.getReqStatus() < 0) {
                history.setReqStatus(2);
                ((AppCompatButton) v).setText(context.getString(R.string.sent));
                adapterCallBack.OnClickListner(history, position);
            }
        });

        holder.ViewBinding.Report.setOnClickListener(v -> {
            // The reporter is the stored local user and the reported user is this row's user;
            // their gender, profile and name go with the report.
            reportDialog(App.GetUser(context).getUserId(), history.getUserId(), history.getGender(), history.getProfile(), history.getName());
        });

        // A full URL is used as given, while a bare file name is appended to the image base path,
        // e.g. "a.jpg" becomes img_path + "a.jpg".
        String path = Lva_my_ConstantFunctions.IsvalidUrl(history.getImageURL()) ? history.getImageURL() : Lva_my_Constants.img_path + history.getImageURL();

        // Gender 0 gets the male placeholder, and any other value gets the female one.
        Glide.with(context).load(path).placeholder(history.getGender() == 0 ? R.drawable.male : R.drawable.female).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ViewBinding.riProfileIcon);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is not attached to parent here because RecyclerView attaches it itself.
        LvaMyCustomHistoryBinding customView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lva_my_custom_history, parent, false);

        return new MyViewHolder(customView);
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Builds a report dialog whose radio choice becomes the reason text sent in a UserReportsJob.
     */
    void reportDialog(String userId, String reportedUserId, Integer Gender, String Profile, String Name) {

        Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.lva_my_dialog_report);
        // Taps outside the dialog do not close it, but the back key still does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        RadioGroup Radio = dialog.findViewById(R.id.radio);

        dialog.findViewById(R.id.reportBtn).setOnClickListener(v -> {

            // With nothing checked this is -1, which matches no button and leads to the "Select
            // reason." branch, so the dialog stays open.
            int mSelectedRB = Radio.getCheckedRadioButtonId();
            // Each reason queues the job in the background and closes the dialog at once, so
            // "Report Submitted!" shows before the job has run. Gender is turned into text by
            // concatenation, e.g. 0 becomes "0".
            if (mSelectedRB == R.id.btn1) {
                //Inappropriate Behaviour
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob(userId, reportedUserId, "Inappropriate Behaviour", Gender + "", Profile, Name));
                Toast.makeText(context, "Report Submitted!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            } else if (mSelectedRB == R.id.btn2) {
                //Wrong Gender
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob(userId, reportedUserId, "Wrong Gender", Gender + "", Profile, Name));
                Toast.makeText(context, "Report Submitted!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            } else if (mSelectedRB == R.id.btn3) {
                //Nudity
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob(userId, reportedUserId, "Nudity", Gender + "", Profile, Name));
                Toast.makeText(context, "Report Submitted!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            } else {
                Toast.makeText(context, "Select reason.", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // Full width, with height fitted to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The layout was set before show, so the dialog opens at full width.
        dialog.show();
    }

}
