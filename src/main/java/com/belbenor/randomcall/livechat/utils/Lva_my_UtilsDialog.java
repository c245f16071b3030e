package com.belbenor.randomcall.livechat.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.belbenor.randomcall.livechat.R;

/**
 * Builds the app's plain dialogs. One shared instance.
 */
public class Lva_my_UtilsDialog {

    private static Lva_my_UtilsDialog utilsDialog;

    public static Lva_my_UtilsDialog getInstance() {
        if (utilsDialog == null) {
            utilsDialog = new Lva_my_UtilsDialog();
        }
        return utilsDialog;
    }

    /**
     * A title-less, full-width dialog on a transparent window. The caller sets its content view
     * and shows it. isCancelable decides whether back and outside touches close it.
     */
    public Dialog createDialog(Context context, boolean isCancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // The decor is built now, so the layout set below is not reset when the caller sets
            // the content view.
            window.getDecorView();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * A message with an OK button that only closes it.
     */
    public void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }
}
