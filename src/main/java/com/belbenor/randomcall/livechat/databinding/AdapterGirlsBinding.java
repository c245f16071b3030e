/*
 * Declares the typed view fields for the adapter_girls row and the static calls that inflate or
 * bind that layout. Each overload without a component argument fetches DataBindingUtil's default
 * component and hands off to its deprecated twin, which passes R.layout.adapter_girls to
 * ViewDataBinding's inflateInternal or bind and casts the result. AdapterGirlsBindingImpl fills
 * the three final fields once, through this class's constructor, from its slot array.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the views of one R.layout.adapter_girls row: the clickable llgirls container with its icon
 * and label.
 */
public abstract class AdapterGirlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivicon;

  @NonNull
  public final LinearLayout llgirls;

  @NonNull
  public final TextView tvname;

  /**
   * Arguments in name order: ivicon, llgirls, tvname. A subclass must pass the views in this order.
   */
  protected AdapterGirlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivicon, LinearLayout llgirls, TextView tvname) {
    // The base constructor runs before the fields are set; AdapterGirlsBindingImpl passes 0 as
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // In AdapterGirlsBindingImpl, ivicon comes from bindings slot 2, llgirls from slot 1 and
    // tvname from slot 3.
    this.ivicon = ivicon;
    this.llgirls = llgirls;
    this.tvname = tvname;
  }

  @NonNull
  public static AdapterGirlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGirlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGirlsBinding>inflateInternal(inflater, R.layout.adapter_girls, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGirlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGirlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the row detached and with no parent layout
    // params; the three-argument form is for when a parent is at hand.
    return ViewDataBinding.<AdapterGirlsBinding>inflateInternal(inflater, R.layout.adapter_girls, null, false, component);
  }

  /**
   * The view must be the root of an inflated adapter_girls.
   */
  public static AdapterGirlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGirlsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGirlsBinding)bind(component, view, R.layout.adapter_girls);
  }
}
