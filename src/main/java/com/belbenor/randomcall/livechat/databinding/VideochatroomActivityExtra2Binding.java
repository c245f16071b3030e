/*
 * Gives typed access to the views of the videochatroom_activity_extra2 layout, obtained by
 * inflating that layout or by binding a root that is already inflated. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin calls ViewDataBinding with the layout id and casts the result down to this type.
 * The implementation subclass finds the views by id and passes them to the protected constructor,
 * which keeps them in final fields as the class's only state.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the four call entries of the second extra screen and its ad containers. All are non-null once
 * constructed.
 */
public abstract class VideochatroomActivityExtra2Binding extends ViewDataBinding {
    /**
     * Slot 3 in the implementation's id map, and the only RelativeLayout among the four entries;
     * the other three are LinearLayouts.
     */
    @NonNull
    public final RelativeLayout clickRoom;
    /**
     * Slot 6, after flnative at slot 5; it comes first here because fields are declared in name
     * order, not layout order.
     */
    @NonNull
    public final FrameLayout fladplaceholder;
    @NonNull
    public final FrameLayout flnative;
    /**
     * Slot 4, the last of the four entries in the layout.
     */
    @NonNull
    public final LinearLayout layoutOneToOneCall;
    @NonNull
    public final LinearLayout layoutRandomCall;
    /**
     * Slot 1, the first mapped view after the root.
     */
    @NonNull
    public final LinearLayout layoutStrangerCall;

    /**
     * Parameters follow field declaration order, and the implementation passes its casts in
     * exactly this order.
     */
    protected VideochatroomActivityExtra2Binding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, RelativeLayout clickRoom,
                                                 FrameLayout fladplaceholder, FrameLayout flnative,
                                                 LinearLayout layoutOneToOneCall,
                                                 LinearLayout layoutRandomCall,
                                                 LinearLayout layoutStrangerCall) {
        // The implementation passes 0 as the local field count, because no observable fields are
        // watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickRoom = clickRoom;
        this.fladplaceholder = fladplaceholder;
        this.flnative = flnative;
        this.layoutOneToOneCall = layoutOneToOneCall;
        this.layoutRandomCall = layoutRandomCall;
        this.layoutStrangerCall = layoutStrangerCall;
    }

    @NonNull
    public static VideochatroomActivityExtra2Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the parent only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideochatroomActivityExtra2Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable final Object component) {
        // The cast holds only if the binding built for this layout id is of this type; any other
        // type throws ClassCastException.
        return (VideochatroomActivityExtra2Binding)ViewDataBinding
                .inflateInternal(inflater, R.layout.videochatroom_activity_extra2, root, attachToRoot, component);
    }

    @NonNull
    public static VideochatroomActivityExtra2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideochatroomActivityExtra2Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable final Object component) {
        // Same call with a null parent and attachToRoot false, so no layout params come from a
        // parent.
        return (VideochatroomActivityExtra2Binding)ViewDataBinding.inflateInternal(inflater,
                R.layout.videochatroom_activity_extra2, null, false, component);
    }

    /**
     * The view must be the root of videochatroom_activity_extra2; the result is cast to this type.
     */
    public static VideochatroomActivityExtra2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideochatroomActivityExtra2Binding bind(@NonNull View view,
                                                          @Nullable final Object component) {
        // ViewDataBinding's static bind takes the component first, the reverse of this method's
        // argument order, and uses this layout id to look up the binding.
        return (VideochatroomActivityExtra2Binding)bind(component, view, R.layout.videochatroom_activity_extra2);
    }
}
