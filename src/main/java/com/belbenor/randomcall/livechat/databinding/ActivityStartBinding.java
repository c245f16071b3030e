package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the id-bearing views of R.layout.activity_start: the native ad frames (fladplaceholder sits
 * inside flnative) and the four text buttons of the start screen.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fladplaceholder;

  @NonNull
  public final FrameLayout flnative;

  @NonNull
  public final TextView tvprivacy;

  @NonNull
  public final TextView tvrate;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView tvstart;

  /**
   * Parameters come in name order: fladplaceholder, flnative, tvprivacy, tvrate, tvshare, tvstart.
   * The Impl passes each from a fixed bindings slot, so both must change together.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fladplaceholder, FrameLayout flnative, TextView tvprivacy, TextView tvrate,
      TextView tvshare, TextView tvstart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fladplaceholder = fladplaceholder;
    this.flnative = flnative;
    this.tvprivacy = tvprivacy;
    this.tvrate = tvrate;
    this.tvshare = tvshare;
    this.tvstart = tvstart;
  }

  /**
   * root gives layout params. With attachToRoot true, the inflated tree is added to it.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the root's layout_* attributes are not applied yet.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_start.
   */
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
