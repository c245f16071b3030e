package com.belbenor.randomcall.livechat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belbenor.randomcall.livechat.syncjob.databse.ConstantKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the call server. Its address ("call_url") comes from the remote config and
 * is only known after the splash screen has loaded it, so the client is built on first use and
 * built again whenever the address changes.
 */
public class RestClient {

    private static ApiService apiService;
    private static String baseUrl;

    /**
     * Returns null while no address is configured or the address is not a valid http(s) URL.
     */
    public static synchronized ApiService getAPIService(Context context) {
        String url = ConstantKt.APP_CALL_CONNECTION;
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        url = url.trim();
        // Retrofit resolves relative paths such as "user/" against the base URL, which must end
        // with '/'.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (apiService == null || !url.equals(baseUrl)) {
            try {
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterFactory.create())
                        // Replies are handled on the main thread, as Retrofit does on a phone.
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                        .build();
                apiService = retrofit.create(ApiService.class);
                baseUrl = url;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }
        }
        return apiService;
    }
}
