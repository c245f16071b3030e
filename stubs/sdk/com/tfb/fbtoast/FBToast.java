// Stand-in for the FBToast library (styled toasts): shows a plain android.widget.Toast.
package com.tfb.fbtoast;

import android.content.Context;
import android.widget.Toast;

public final class FBToast {

    private FBToast() {
    }

    public static void successToast(Context context, String message, int duration, int gravity) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
