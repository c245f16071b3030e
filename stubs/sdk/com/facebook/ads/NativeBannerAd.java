// Stand-in for Audience Network's NativeBannerAd: never loads (NO_FILL), see NativeAdBase.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** An unloaded ad has nothing to bind to the views. */
    public void registerViewForInteraction(View view, MediaView adIconView, List<View> clickableViews) {
    }

    public void registerViewForInteraction(View view, ImageView adIconView, List<View> clickableViews) {
    }
}
