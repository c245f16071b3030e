/*
 * Declares the typed view fields for videochatroom_activity_cardnew and the static ways to obtain
 * a binding for it. Each inflate overload without a component fetches DataBindingUtil's default
 * component and passes it to a deprecated overload, which calls inflateInternal with the layout
 * id. Bind does the same through the inherited bind. The constructor only stores what its subclass
 * hands it, so which view lands in which field depends wholly on argument order.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the thirteen cards of the card list layout and its two pairs of ad containers. Every
 * field is set once in the constructor and is never null.
 */
public abstract class VideochatroomActivityCardnewBinding extends ViewDataBinding {
    @NonNull
    public final CardView card1;
    @NonNull
    public final CardView card10;
    @NonNull
    public final CardView card11;
    @NonNull
    public final CardView card12;
    @NonNull
    public final CardView card13;
    @NonNull
    public final CardView card2;
    @NonNull
    public final CardView card3;
    @NonNull
    public final CardView card4;
    @NonNull
    public final CardView card5;
    @NonNull
    public final CardView card6;
    @NonNull
    public final CardView card7;
    @NonNull
    public final CardView card8;
    @NonNull
    public final CardView card9;
    /**
     * fladplaceholder and flnative are the first ad pair, slots 2 and 1 in the id map; the ones
     * ending in 1 are the second pair, whose slots 17 and 16 follow the cards.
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
     * Parameters follow name order, so card10 to card13 come before card2. The implementation's
     * casts rely on this order.
     */
    protected VideochatroomActivityCardnewBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, CardView card1,
                                                  CardView card10, CardView card11, CardView card12,
                                                  CardView card13, CardView card2, CardView card3,
                                                  CardView card4, CardView card5, CardView card6,
                                                  CardView card7, CardView card8, CardView card9,
                                                  FrameLayout fladplaceholder,
                                                  FrameLayout fladplaceholder1, FrameLayout flnative,
                                                  FrameLayout flnative1) {
        // The subclass passes 0 for the local field count, since the layout has nothing to
        // observe.
        super(_bindingComponent, _root, _localFieldCount);
        // Every card shares the CardView type, so a swapped argument still compiles; only the name
        // order keeps card2 from holding another card.
        this.card1 = card1;
        this.card10 = card10;
        this.card11 = card11;
        this.card12 = card12;
        this.card13 = card13;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.card7 = card7;
        this.card8 = card8;
        this.card9 = card9;
        // The four FrameLayouts share one type too, so a mix-up between the two pairs would not be
        // caught at compile time either.
        this.fladplaceholder = fladplaceholder;
        this.fladplaceholder1 = fladplaceholder1;
        this.flnative = flnative;
        this.flnative1 = flnative1;
    }

    @NonNull
    public static VideochatroomActivityCardnewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the parent only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideochatroomActivityCardnewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable final Object component) {
        // The result type comes from a cast rather than an explicit type argument; either way the
        // layout id decides which binding is built.
        return (VideochatroomActivityCardnewBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.videochatroom_activity_cardnew, root, attachToRoot, component);
    }

    @NonNull
    public static VideochatroomActivityCardnewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideochatroomActivityCardnewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable final Object component) {
        // A null root with attachToRoot false leaves the root's layout_ attributes unapplied until
        // the caller adds it to a parent.
        return (VideochatroomActivityCardnewBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.videochatroom_activity_cardnew, null, false, component);
    }

    /**
     * The view must be the root of videochatroom_activity_cardnew; the result is cast to this type.
     */
    public static VideochatroomActivityCardnewBinding bind(@NonNull View view) {
        // Same default component as the inflate overloads, so bindings made by either path share
        // it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideochatroomActivityCardnewBinding bind(@NonNull View view,
                                                           @Nullable final Object component) {
        // The layout id tells the inherited bind which binding to build for the view, and the cast
        // assumes the view really came from this layout.
        return (VideochatroomActivityCardnewBinding)bind(component, view, R.layout.videochatroom_activity_cardnew);
    }
}
