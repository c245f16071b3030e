/*
 * Declares the typed view holder for the videochatroom_activity_text2 layout, with static
 * factories that either inflate the layout or bind an already inflated root. Each factory ends in
 * ViewDataBinding, which returns the concrete binding for this layout id.
 * VideochatroomActivityText2BindingImpl looks up seven slots and passes them to the protected
 * constructor in field name order. The views are kept in public final fields, so callers read them
 * straight after inflate or bind. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the views of videochatroom_activity_text2: the scroll view, the ad containers and one
 * banner image.
 */
public abstract class VideochatroomActivityText2Binding extends ViewDataBinding {
    /**
     * Slot 3 in the implementation's id table, id banner_plane; it is passed first because its
     * field name sorts first.
     */
    @NonNull
    public final FrameLayout bannerPlane;
    /**
     * Slot 6 in the implementation, id fladplaceholder1.
     */
    @NonNull
    public final FrameLayout fladplaceholder1;
    /**
     * Slot 2, id flnative.
     */
    @NonNull
    public final FrameLayout flnative;
    /**
     * Slot 5, id flnative1.
     */
    @NonNull
    public final FrameLayout flnative1;
    /**
     * Slot 4, id imgBannerEight, the only ImageView.
     */
    @NonNull
    public final ImageView imgBannerEight;
    /**
     * The ConstraintLayout root (slot 0), with id root_view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Slot 1, id scrollView; rootView is slot 0, so the implementation maps seven slots in all.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Parameters follow field name order; the implementation casts its slots in this order.
     */
    protected VideochatroomActivityText2Binding(Object _bindingComponent, View _root,
                                                int _localFieldCount, FrameLayout bannerPlane,
                                                FrameLayout fladplaceholder1, FrameLayout flnative,
                                                FrameLayout flnative1, ImageView imgBannerEight,
                                                ConstraintLayout rootView, ScrollView scrollView) {
        // _localFieldCount sizes the library's table of observed fields; the implementation passes
        // 0 since the layout declares no variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPlane = bannerPlane;
        this.fladplaceholder1 = fladplaceholder1;
        this.flnative = flnative;
        this.flnative1 = flnative1;
        this.imgBannerEight = imgBannerEight;
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static VideochatroomActivityText2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the parent only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout through DataBindingUtil, which builds the concrete
     * binding for this layout id; the cast only narrows the returned type.
     */
    @Deprecated
    @NonNull
    public static VideochatroomActivityText2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable final Object component) {
        return (VideochatroomActivityText2Binding)ViewDataBinding
                .inflateInternal(inflater, R.layout.videochatroom_activity_text2, root, attachToRoot, component);
    }

    @NonNull
    public static VideochatroomActivityText2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false, so no parent can
     * supply layout params for the root.
     */
    @Deprecated
    @NonNull
    public static VideochatroomActivityText2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable final Object component) {
        return (VideochatroomActivityText2Binding)ViewDataBinding.inflateInternal(inflater,
                R.layout.videochatroom_activity_text2, null, false, component);
    }

    /**
     * The view must be the root of videochatroom_activity_text2; the result is cast to this type.
     */
    public static VideochatroomActivityText2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout id to ViewDataBinding's static bind; the component is typed Object here
     * and is handed on as it is.
     */
    @Deprecated
    public static VideochatroomActivityText2Binding bind(@NonNull View view,
                                                         @Nullable final Object component) {
        return (VideochatroomActivityText2Binding)bind(component, view, R.layout.videochatroom_activity_text2);
    }
}
