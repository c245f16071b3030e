package com.belbenor.randomcall.livechat.videochat_adconstant.videochat_CustomAds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.syncjob.databse.ConstantKt;
import com.belbenor.randomcall.livechat.syncjob.databse.api.StoreDataKt;

import io.realm.Realm;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own native ad, used when the native ad type is CUSTOM or every network failed. It
 * shows one of the house ads kept in config row ID_CUSTOM_ADS: a JSON array of the enabled
 * advertisement_custom documents (add_title, add_desc, advertisement_custom_multi, install,
 * download, review, rating). With no stored ad the returned view is hidden.
 */
public class videochat_NativeAds {

    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    public View NativeAdsDesigns(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.videochat_native_ads, null, false);
        // Inflated without a parent, so the width and height the container needs are set here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        JSONObject ad = StoredCustomAd();
        if (ad == null) {
            view.setVisibility(View.GONE);
            return view;
        }
        TextView title = view.findViewById(R.id.custom_ad_title);
        TextView desc = view.findViewById(R.id.custom_ad_desc);
        TextView info = view.findViewById(R.id.custom_ad_info);
        ImageView image = view.findViewById(R.id.custom_ad_image);
        Button install = view.findViewById(R.id.custom_ad_install);

        title.setText(ad.optString("add_title"));
        desc.setText(ad.optString("add_desc"));

        // Rating, downloads and reviews on one line, leaving out the ones the ad lacks.
        StringBuilder line = new StringBuilder();
        if (!ad.optString("rating").isEmpty()) {
            line.append(ad.optString("rating")).append(" \u2605");
        }
        if (!ad.optString("download").isEmpty()) {
            if (line.length() > 0) line.append("   ");
            line.append(ad.optString("download")).append(" downloads");
        }
        if (!ad.optString("review").isEmpty()) {
            if (line.length() > 0) line.append("   ");
            line.append(ad.optString("review")).append(" reviews");
        }
        if (line.length() > 0) {
            info.setText(line.toString());
            info.setVisibility(View.VISIBLE);
        }

        String imageFile = ImageFile(ad);
        if (imageFile != null) {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(AssetLocation() + imageFile).into(image);
        }

        install.setOnClickListener(v -> OpenInstall(context, ad));
        view.setOnClickListener(v -> OpenInstall(context, ad));
        return view;
    }

    /**
     * One of the stored house ads, picked at random, or null while none is stored.
     */
    static JSONObject StoredCustomAd() {
        String stored = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            stored = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_CUSTOM_ADS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        if (stored == null || stored.equals("null") || stored.equals(ConstantKt.NO_DATA_FOUND)) {
            return null;
        }
        try {
            JSONArray ads = new JSONArray(stored);
            if (ads.length() == 0) {
                return null;
            }
            return ads.getJSONObject(new Random().nextInt(ads.length()));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * File name of one of the ad's pictures in advertisement_custom_multi (an entry is the file
     * name itself or an object with "image"), or null when it names none.
     */
    static String ImageFile(JSONObject ad) {
        try {
            JSONArray multi = new JSONArray(ad.getString("advertisement_custom_multi"));
            if (multi.length() == 0) {
                return null;
            }
            int index = new Random().nextInt(multi.length());
            JSONObject entry = multi.optJSONObject(index);
            String file = entry != null ? entry.optString("image") : multi.optString(index);
            return file.isEmpty() ? null : file;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Where the ad pictures are served from: ads_path of the remote config, or the copy the config
     * job stored when this process has not read it yet.
     */
    static String AssetLocation() {
        String location = ConstantKt.getAPP_ASSET_LOCATION();
        if (location != null && !location.isEmpty()) {
            return location;
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            location = StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_ADS_ASSETS_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        if (location == null || location.equals("null") || location.equals(ConstantKt.NO_DATA_FOUND)) {
            return "";
        }
        return location;
    }

    /**
     * Opens the ad's store page: "install" is either a full link or the package name.
     */
    static void OpenInstall(Context context, JSONObject ad) {
        String install = ad.optString("install");
        if (install.isEmpty()) {
            return;
        }
        String url = install.startsWith("http") || install.startsWith("market:") ? install : PLAY_STORE_URL + install;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
