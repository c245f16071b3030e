package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the id-bearing views of R.layout.lva_my_custom_history. tvStatus is an AppCompatButton,
 * since the adapter casts the clicked view to one, and Report keeps the capital of its id.
 */
public abstract class LvaMyCustomHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView Report;

  @NonNull
  public final RoundedImageView riProfileIcon;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatButton tvStatus;

  /**
   * Name order is case-sensitive, so Report comes first: Report, riProfileIcon, tvDuration, tvName,
   * tvStatus. The Impl passes the views in this same order.
   */
  protected LvaMyCustomHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView Report, RoundedImageView riProfileIcon, AppCompatTextView tvDuration,
      AppCompatTextView tvName, AppCompatButton tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Report = Report;
    this.riProfileIcon = riProfileIcon;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * root gives layout params. With attachToRoot true, the inflated tree is added to it.
   */
  @NonNull
  public static LvaMyCustomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyCustomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvaMyCustomHistoryBinding>inflateInternal(inflater, R.layout.lva_my_custom_history, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the root's layout_* attributes are not applied yet.
   */
  @NonNull
  public static LvaMyCustomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyCustomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvaMyCustomHistoryBinding>inflateInternal(inflater, R.layout.lva_my_custom_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated lva_my_custom_history.
   */
  public static LvaMyCustomHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvaMyCustomHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvaMyCustomHistoryBinding)bind(component, view, R.layout.lva_my_custom_history);
  }
}
