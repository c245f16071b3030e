/*
 * Shows the bundled privacy.html page full screen in a WebView, reading the asset line by line and
 * loading the joined text as inline HTML; pressing back finishes the screen.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.belbenor.randomcall.livechat.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Lva_my_ActivityPolicy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lva_activity_policy);
        // On Lollipop and later, transparent system bars over the bg_actionbar drawable let the
        // background fill the whole window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow(); // in Activity's onCreate() for instance
            Resources res = getResources();
            Drawable drawable = res.getDrawable(R.drawable.bg_actionbar);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            w.setBackgroundDrawable(drawable);

        }

        WebView webView = findViewById(R.id.webview);
        // try-with-resources closes both the reader and the asset stream, even when reading fails;
        // a failure only prints the stack trace and leaves the page blank.
        try (InputStream fraw = getAssets().open("privacy.html");
             BufferedReader brin = new BufferedReader(new InputStreamReader(fraw))) {
            String line = null;
            StringBuilder returnString = new StringBuilder();

            while ((line = brin.readLine()) != null) {
                returnString.append(line).append("\n");
            }
            webView.loadDataWithBaseURL(null, returnString.toString(), "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
       finish();
    }
}
