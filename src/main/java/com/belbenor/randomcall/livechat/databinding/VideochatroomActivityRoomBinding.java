/*
 * Gives typed access to the videochatroom_activity_room layout's four room entries, all
 * LinearLayouts, and its two FrameLayout ad containers. A caller either inflates the layout or
 * binds a root that is already inflated. Each overload without a component fetches
 * DataBindingUtil's default one and forwards to a deprecated overload, which calls ViewDataBinding
 * with the layout id. The result is downcast to this type, whose protected constructor stores the
 * six views in final fields, each annotated non-null.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the four room entries of the room screen and its ad containers.
 */
public abstract class VideochatroomActivityRoomBinding extends ViewDataBinding {
    /**
     * Listed before flnative because fields and constructor parameters follow name order, not
     * position in the layout.
     */
    @NonNull
    public final FrameLayout fladplaceholder;
    @NonNull
    public final FrameLayout flnative;
    /**
     * room1 to room4 share one type, so swapping two of them in the constructor call would still
     * compile.
     */
    @NonNull
    public final LinearLayout room1;
    @NonNull
    public final LinearLayout room2;
    @NonNull
    public final LinearLayout room3;
    @NonNull
    public final LinearLayout room4;

    /**
     * Parameters match field declaration order, and the implementation's casts rely on this order.
     */
    protected VideochatroomActivityRoomBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, FrameLayout fladplaceholder,
                                               FrameLayout flnative, LinearLayout room1,
                                               LinearLayout room2, LinearLayout room3,
                                               LinearLayout room4) {
        // The subclass decides the local field count; this constructor only passes it on, together
        // with the component and root.
        super(_bindingComponent, _root, _localFieldCount);
        this.fladplaceholder = fladplaceholder;
        this.flnative = flnative;
        this.room1 = room1;
        this.room2 = room2;
        this.room3 = room3;
        this.room4 = room4;
    }

    @NonNull
    public static VideochatroomActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the parent only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideochatroomActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable final Object component) {
        // The downcast throws ClassCastException if the binding made for this layout id is of
        // another type; a null component is accepted.
        return (VideochatroomActivityRoomBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.videochatroom_activity_room, root, attachToRoot, component);
    }

    @NonNull
    public static VideochatroomActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideochatroomActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable final Object component) {
        // Passes a null parent with attachToRoot false, so the root comes back detached and with
        // no layout params from a parent.
        return (VideochatroomActivityRoomBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.videochatroom_activity_room, null, false, component);
    }

    /**
     * The view must be the root of videochatroom_activity_room; the result is cast to this type.
     */
    public static VideochatroomActivityRoomBinding bind(@NonNull View view) {
        // Fetches the default component on every call rather than storing it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideochatroomActivityRoomBinding bind(@NonNull View view,
                                                        @Nullable final Object component) {
        // ViewDataBinding's static bind takes the component first and uses this layout id to
        // choose the binding.
        return (VideochatroomActivityRoomBinding)bind(component, view, R.layout.videochatroom_activity_room);
    }
}
