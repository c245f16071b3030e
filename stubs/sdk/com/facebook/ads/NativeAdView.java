// Stand-in for Audience Network's NativeAdView: renders a native ad into a template view of the
// given height. No native ad ever loads here, so the view stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public enum Type {
        HEIGHT_300(300),
        HEIGHT_400(400);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    private NativeAdView(Context context) {
        super(context);
    }

    public static NativeAdView render(Context context, NativeAd nativeAd, Type type) {
        NativeAdView view = new NativeAdView(context);
        int height = Math.round(type.getHeight() * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
