/*
 * Declares the typed views of videochatroom_activity_extra and the static ways to get an instance,
 * either by inflating the layout or by binding an existing root view. Each non-deprecated overload
 * supplies DataBindingUtil's default component and forwards to a deprecated one. That overload
 * calls ViewDataBinding's inflateInternal or bind with R.layout.videochatroom_activity_extra and
 * casts the result to this type. The protected constructor takes the base arguments, then fifteen
 * views, and stores each in a final field, so the view references never change after construction.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the views of the extra video chat room layout: the scroll view, two pairs of ad
 * containers and the tiles that open the text screen.
 */
public abstract class VideochatroomActivityExtraBinding extends ViewDataBinding {
    /**
     * An ImageView here, while the live dating layout uses a RelativeLayout for its view of
     * the same name.
     */
    @NonNull
    public final ImageView clickHotGirls;
    /**
     * clickLiveGirlsChat, clickLiveVideoChat and clickVideoStreaming are ImageViews, while
     * clickRoom and clickRoom1 are RelativeLayouts, so a listener or cast must match the type
     * declared here.
     */
    @NonNull
    public final ImageView clickLiveGirlsChat;
    @NonNull
    public final ImageView clickLiveVideoChat;
    @NonNull
    public final RelativeLayout clickRoom;
    @NonNull
    public final RelativeLayout clickRoom1;
    @NonNull
    public final ImageView clickVideoStreaming;
    /**
     * Fields sort by name, so fladplaceholder1 comes before flnative instead of beside flnative1,
     * and the constructor's parameters follow the same order.
     */
    @NonNull
    public final FrameLayout fladplaceholder;
    @NonNull
    public final FrameLayout fladplaceholder1;
    @NonNull
    public final FrameLayout flnative;
    @NonNull
    public final FrameLayout flnative1;
    /**
     * The three banner views are plain ImageViews with no click prefix.
     */
    @NonNull
    public final ImageView imgbanner7;
    @NonNull
    public final ImageView imgbanner8;
    @NonNull
    public final ImageView imgbanner9;
    /**
     * The ConstraintLayout root itself (slot 0), with id root_view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A view distinct from rootView, which is the root itself.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Parameters follow field declaration order, and the implementation's casts pass views in
     * this same order.
     */
    protected VideochatroomActivityExtraBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView clickHotGirls,
                                                ImageView clickLiveGirlsChat,
                                                ImageView clickLiveVideoChat, RelativeLayout clickRoom,
                                                RelativeLayout clickRoom1,
                                                ImageView clickVideoStreaming,
                                                FrameLayout fladplaceholder,
                                                FrameLayout fladplaceholder1, FrameLayout flnative,
                                                FrameLayout flnative1, ImageView imgbanner7,
                                                ImageView imgbanner8, ImageView imgbanner9,
                                                ConstraintLayout rootView, ScrollView scrollView) {
        // Java requires the base constructor call first, so the root and local field count are
        // handed to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickHotGirls = clickHotGirls;
        this.clickLiveGirlsChat = clickLiveGirlsChat;
        this.clickLiveVideoChat = clickLiveVideoChat;
        this.clickRoom = clickRoom;
        this.clickRoom1 = clickRoom1;
        this.clickVideoStreaming = clickVideoStreaming;
        this.fladplaceholder = fladplaceholder;
        this.fladplaceholder1 = fladplaceholder1;
        this.flnative = flnative;
        this.flnative1 = flnative1;
        this.imgbanner7 = imgbanner7;
        this.imgbanner8 = imgbanner8;
        this.imgbanner9 = imgbanner9;
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static VideochatroomActivityExtraBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideochatroomActivityExtraBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable final Object component) {
        // The cast is checked only at run time; if the layout id maps to a different binding
        // class, it throws ClassCastException.
        return (VideochatroomActivityExtraBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.videochatroom_activity_extra, root, attachToRoot, component);
    }

    @NonNull
    public static VideochatroomActivityExtraBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideochatroomActivityExtraBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable final Object component) {
        // A null parent with attachToRoot false leaves the returned root detached and without
        // parent layout params.
        return (VideochatroomActivityExtraBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.videochatroom_activity_extra, null, false, component);
    }

    /**
     * The view must be the root of videochatroom_activity_extra; the result is cast to this type.
     */
    public static VideochatroomActivityExtraBinding bind(@NonNull View view) {
        // Delegates to the two-argument overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideochatroomActivityExtraBinding bind(@NonNull View view,
                                                         @Nullable final Object component) {
        // The protected base bind takes the component first, then the view and the layout id it
        // should match; its result is cast to this type.
        return (VideochatroomActivityExtraBinding)bind(component, view, R.layout.videochatroom_activity_extra);
    }
}
