/*
 * Holds five ARGB colour ints for a native ad card. They are copied once from a Builder into final
 * fields and read back through the getters by videochat_TemplateView.applyStyles. The Builder has
 * no setters, so every style it builds carries the same colours.
 */
package com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom;

import android.graphics.Color;

/**
 * Colours videochat_TemplateView gives a native ad: the card background, the text and the
 * call-to-action button. Built through Builder, which holds the app's look.
 */
public class videochat_NativeTemplateStyle {

    /**
     * Each colour is a packed ARGB int as Color returns it, so a getter's value goes straight to
     * setBackgroundColor, setTextColor or GradientDrawable.setColor.
     */
    private final int mainBackgroundColor;
    private final int primaryTextColor;
    private final int secondaryTextColor;
    private final int callToActionBackgroundColor;
    private final int callToActionTextColor;

    private videochat_NativeTemplateStyle(Builder builder) {
        this.mainBackgroundColor = builder.mainBackgroundColor;
        this.primaryTextColor = builder.primaryTextColor;
        this.secondaryTextColor = builder.secondaryTextColor;
        this.callToActionBackgroundColor = builder.callToActionBackgroundColor;
        this.callToActionTextColor = builder.callToActionTextColor;
    }

    public int getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public int getCallToActionBackgroundColor() {
        return callToActionBackgroundColor;
    }

    public int getCallToActionTextColor() {
        return callToActionTextColor;
    }

    public static class Builder {
        /**
         * These are fixed when the Builder is created. Color.parseColor turns each hex text into
         * an int at that moment and would throw IllegalArgumentException on a malformed string.
         */
        private final int mainBackgroundColor = Color.WHITE;
        private final int primaryTextColor = Color.parseColor("#212121");
        private final int secondaryTextColor = Color.parseColor("#616161");
        private final int callToActionBackgroundColor = Color.parseColor("#E91E63");
        private final int callToActionTextColor = Color.WHITE;

        /**
         * Passes itself to the private constructor, which copies the values, so the style keeps no
         * reference to the Builder.
         */
        public videochat_NativeTemplateStyle build() {
            return new videochat_NativeTemplateStyle(this);
        }
    }
}
