package com.belbenor.randomcall.livechat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.belbenor.randomcall.livechat.R;

/**
 * Progress and alert dialogs for screens that may be called from network callbacks: the alert is
 * posted to the main thread. One shared instance.
 */
public class Lva_my_HandlerDialog {

    private static Lva_my_HandlerDialog handlerDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Lva_my_HandlerDialog getInstance() {
        if (handlerDialog == null) {
            handlerDialog = new Lva_my_HandlerDialog();
        }
        return handlerDialog;
    }

    /**
     * The loading dialog, not yet shown. Back and outside touches do not close it; the caller
     * dismisses it when its request ends.
     */
    public Dialog createProgress(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lva_my_dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Shows a message with an OK button on the main thread. Nothing is shown once the activity is
     * finishing.
     */
    public void showAlertDialog(Context context, String title, String message) {
        handler.post(() -> {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                    .show();
        });
    }
}
