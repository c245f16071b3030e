package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the views of one R.layout.adapter_chicks row: the clickable card, the photo and the four
 * text lines filled from the adapter's parallel arrays.
 */
public abstract class AdapterChicksBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardchick;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvage;

  @NonNull
  public final TextView tvkm;

  /**
   * Name order, which is case-sensitive: tvLocation and tvName come before tvage and tvkm. The Impl
   * casts each argument from its own slot.
   */
  protected AdapterChicksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardchick, ImageView ivLogo, TextView tvLocation, TextView tvName, TextView tvage,
      TextView tvkm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardchick = cardchick;
    this.ivLogo = ivLogo;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvage = tvage;
    this.tvkm = tvkm;
  }

  /**
   * root gives layout params. With attachToRoot true, the inflated tree is added to it.
   */
  @NonNull
  public static AdapterChicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterChicksBinding>inflateInternal(inflater, R.layout.adapter_chicks, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the root's layout_* attributes are not applied yet.
   */
  @NonNull
  public static AdapterChicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterChicksBinding>inflateInternal(inflater, R.layout.adapter_chicks, null, false, component);
  }

  /**
   * The view must be the root of an inflated adapter_chicks.
   */
  public static AdapterChicksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChicksBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterChicksBinding)bind(component, view, R.layout.adapter_chicks);
  }
}
