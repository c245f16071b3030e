package com.belbenor.randomcall.livechat.videochat_adconstant.videochat_CustomAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenor.randomcall.livechat.R;

import org.json.JSONObject;

/**
 * The app's own banner, used when the banner ad type is CUSTOM: one of the house ads of
 * videochat_NativeAds in a single row with its picture, title, description and an install button.
 * With no stored ad the returned view is hidden.
 */
public class videochat_BannerAds {

    public View BannerAdsDesign(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.videochat_banner_ads, null, false);
        // Inflated without a parent, so the width and height the container needs are set here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        JSONObject ad = videochat_NativeAds.StoredCustomAd();
        if (ad == null) {
            view.setVisibility(View.GONE);
            return view;
        }
        TextView title = view.findViewById(R.id.custom_ad_title);
        TextView desc = view.findViewById(R.id.custom_ad_desc);
        ImageView icon = view.findViewById(R.id.custom_ad_icon);
        Button install = view.findViewById(R.id.custom_ad_install);

        title.setText(ad.optString("add_title"));
        desc.setText(ad.optString("add_desc"));

        String imageFile = videochat_NativeAds.ImageFile(ad);
        if (imageFile != null) {
            icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(videochat_NativeAds.AssetLocation() + imageFile).into(icon);
        }

        install.setOnClickListener(v -> videochat_NativeAds.OpenInstall(context, ad));
        view.setOnClickListener(v -> videochat_NativeAds.OpenInstall(context, ad));
        return view;
    }
}
