/*
 * Wraps one AdMob NativeAd in a card whose inflated content sits inside a NativeAdView, so the SDK
 * can link taps and impressions to the registered child views. Construction builds the view tree
 * once and caches its children. setStyles colours those children and setNativeAd fills them and
 * sets their visibility. The two calls touch different properties, so their order does not matter.
 */
package com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belbenor.randomcall.livechat.R;

/**
 * Card for one AdMob native ad. It holds a NativeAdView with the views of
 * R.layout.videochat_template_view inside; setNativeAd fills them and registers them with the ad,
 * setStyles colours them.
 */
public class videochat_TemplateView extends FrameLayout {

    /**
     * Null until setStyles is called. While it is null, applyStyles does nothing and the layout's
     * own colours stay.
     */
    private videochat_NativeTemplateStyle styles;
    /**
     * The inflated content is its only child. The asset views registered on it lie inside it,
     * which is where the SDK looks for them.
     */
    private NativeAdView nativeAdView;
    private LinearLayout background;
    private ImageView iconView;
    private TextView primaryView;
    private TextView secondaryView;
    private FrameLayout mediaHolder;
    /**
     * Created in code rather than in the layout and added to mediaHolder. setNativeAd registers it
     * and hides mediaHolder when the ad has no media content.
     */
    private MediaView mediaView;
    private Button callToActionView;

    public videochat_TemplateView(Context context) {
        super(context);
        initView(context);
    }

    public videochat_TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public videochat_TemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        nativeAdView = new NativeAdView(context);
        // Inflating against nativeAdView with attachToRoot false keeps the layout's root
        // LayoutParams, which the addView on the next line then uses.
        View content = LayoutInflater.from(context).inflate(R.layout.videochat_template_view, nativeAdView, false);
        nativeAdView.addView(content);
        // Full width with a height that follows the content, so the card shrinks when setNativeAd
        // hides the body, icon, media or button.
        addView(nativeAdView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // findViewById returns null when the layout lacks an id, and the later setters would then
        // throw NullPointerException.
        background = content.findViewById(R.id.template_background);
        iconView = content.findViewById(R.id.template_icon);
        primaryView = content.findViewById(R.id.template_primary);
        secondaryView = content.findViewById(R.id.template_secondary);
        mediaHolder = content.findViewById(R.id.template_media_holder);
        callToActionView = content.findViewById(R.id.template_call_to_action);

        // The ad's main image or video is drawn by the SDK's own MediaView.
        mediaView = new MediaView(context);
        mediaHolder.addView(mediaView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setStyles(videochat_NativeTemplateStyle styles) {
        this.styles = styles;
        applyStyles();
    }

    private void applyStyles() {
        if (styles == null) {
            return;
        }
        background.setBackgroundColor(styles.getMainBackgroundColor());
        primaryView.setTextColor(styles.getPrimaryTextColor());
        secondaryView.setTextColor(styles.getSecondaryTextColor());
        // A new drawable on each call, so styles applied again replace the button background
        // instead of changing a shared one. The corner radius is the _5sdp dimension in pixels.
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(styles.getCallToActionBackgroundColor());
        buttonBackground.setCornerRadius(getResources().getDimension(R.dimen._5sdp));
        callToActionView.setBackground(buttonBackground);
        callToActionView.setTextColor(styles.getCallToActionTextColor());
    }

    /**
     * Shows the ad's headline, body, icon, media and call to action, hiding the parts the ad does
     * not have, and hands the views to the NativeAdView so taps and impressions reach the SDK.
     */
    public void setNativeAd(NativeAd nativeAd) {
        // The same view objects are registered on every call, so filling the card with another ad
        // reuses them.
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setBodyView(secondaryView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(callToActionView);

        primaryView.setText(nativeAd.getHeadline());

        String body = nativeAd.getBody();
        // Null and empty both give GONE, so the view takes no space. Both branches set the
        // visibility, so a card reused for a new ad does not keep the last ad's state.
        if (body != null && !body.isEmpty()) {
            secondaryView.setText(body);
            secondaryView.setVisibility(View.VISIBLE);
        } else {
            secondaryView.setVisibility(View.GONE);
        }

        NativeAd.Image icon = nativeAd.getIcon();
        // An icon whose drawable is null counts as missing and is hidden.
        if (icon != null && icon.getDrawable() != null) {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        if (nativeAd.getMediaContent() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
            mediaHolder.setVisibility(View.VISIBLE);
        } else {
            mediaHolder.setVisibility(View.GONE);
        }

        String callToAction = nativeAd.getCallToAction();
        if (callToAction != null && !callToAction.isEmpty()) {
            callToActionView.setText(callToAction);
            callToActionView.setVisibility(View.VISIBLE);
        } else {
            callToActionView.setVisibility(View.GONE);
        }

        // Comes last: the ad is bound to views whose content and visibility are already set.
        nativeAdView.setNativeAd(nativeAd);
    }
}
