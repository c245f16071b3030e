/*
 * Declares the typed view fields of lva_my_screen_start and the static ways to get an instance,
 * either by inflating the layout or by binding a root that is already inflated. The non-deprecated
 * inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.lva_my_screen_start. The constructor is protected, so instances come from a subclass,
 * and all thirteen fields are final and set once in it.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the menu entries of lva_my_screen_start and its two ad containers. Each entry is shown or
 * hidden by its own flag, so every one of them is a field here.
 */
public abstract class LvaMyScreenStartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLPrivacy;

  @NonNull
  public final LinearLayout LLRate;

  @NonNull
  public final LinearLayout LLRealvideocall;

  @NonNull
  public final LinearLayout LLShare;

  @NonNull
  public final LinearLayout LLvideocall;

  @NonNull
  public final LinearLayout adviceforcouple;

  /**
   * These two entries are CardViews, while the other menu entries are LinearLayouts, so code that
   * styles or casts them must keep to these types.
   */
  @NonNull
  public final CardView cardfreelivedating;

  @NonNull
  public final CardView cardnearbylivechat;

  /**
   * Both ad containers are FrameLayouts, so whatever is placed in them is stacked rather than laid
   * out in a row or column.
   */
  @NonNull
  public final FrameLayout fladplaceholder;

  @NonNull
  public final FrameLayout flnative;

  @NonNull
  public final LinearLayout joinliveroom;

  @NonNull
  public final LinearLayout latestvideocall;

  @NonNull
  public final LinearLayout videocallwithgirls;

  /**
   * Parameters follow name order, upper-case names first (LLPrivacy before adviceforcouple). The
   * Impl's casts must keep this order.
   */
  protected LvaMyScreenStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLPrivacy, LinearLayout LLRate, LinearLayout LLRealvideocall,
      LinearLayout LLShare, LinearLayout LLvideocall, LinearLayout adviceforcouple,
      CardView cardfreelivedating, CardView cardnearbylivechat, FrameLayout fladplaceholder,
      FrameLayout flnative, LinearLayout joinliveroom, LinearLayout latestvideocall,
      LinearLayout videocallwithgirls) {
    // Java requires the base constructor to run first, so the root and the local field count reach
    // ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.LLPrivacy = LLPrivacy;
    this.LLRate = LLRate;
    this.LLRealvideocall = LLRealvideocall;
    this.LLShare = LLShare;
    this.LLvideocall = LLvideocall;
    this.adviceforcouple = adviceforcouple;
    this.cardfreelivedating = cardfreelivedating;
    this.cardnearbylivechat = cardnearbylivechat;
    this.fladplaceholder = fladplaceholder;
    this.flnative = flnative;
    this.joinliveroom = joinliveroom;
    this.latestvideocall = latestvideocall;
    this.videocallwithgirls = videocallwithgirls;
  }

  @NonNull
  public static LvaMyScreenStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent gives whatever component was set as default, or null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyScreenStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root is not added
    // to it.
    return ViewDataBinding.<LvaMyScreenStartBinding>inflateInternal(inflater, R.layout.lva_my_screen_start, root, attachToRoot, component);
  }

  @NonNull
  public static LvaMyScreenStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyScreenStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root has no parent layout params, and the caller
    // must attach it.
    return ViewDataBinding.<LvaMyScreenStartBinding>inflateInternal(inflater, R.layout.lva_my_screen_start, null, false, component);
  }

  /**
   * The view must be the root of an lva_my_screen_start layout for the cast to hold.
   */
  public static LvaMyScreenStartBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvaMyScreenStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected base bind takes the component first, then the view and the layout id that the
    // view is expected to match.
    return (LvaMyScreenStartBinding)bind(component, view, R.layout.lva_my_screen_start);
  }
}
