/*
 * Exposes the message text and the action button of the top-snackbar layout as final fields and
 * offers static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.lva_my_layout_tsnackbar, and every bind overload passes that id. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the message text and the action button of R.layout.lva_my_layout_tsnackbar, the content of
 * the top snackbar.
 */
public abstract class LvaMyLayoutTsnackbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSnackbar;

  @NonNull
  public final AppCompatTextView tvSnackbar;

  /**
   * Arguments in name order: btnSnackbar, then tvSnackbar, matching the casts in the Impl.
   */
  protected LvaMyLayoutTsnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSnackbar, AppCompatTextView tvSnackbar) {
    // The base class is set up before the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Swapping the two arguments would not compile, since an AppCompatTextView is not an
    // AppCompatButton.
    this.btnSnackbar = btnSnackbar;
    this.tvSnackbar = tvSnackbar;
  }

  @NonNull
  public static LvaMyLayoutTsnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes the parent and attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyLayoutTsnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate chains end either here or in the two-argument form, and each names this layout.
    return ViewDataBinding.<LvaMyLayoutTsnackbarBinding>inflateInternal(inflater, R.layout.lva_my_layout_tsnackbar, root, attachToRoot, component);
  }

  @NonNull
  public static LvaMyLayoutTsnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false in the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyLayoutTsnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvaMyLayoutTsnackbarBinding>inflateInternal(inflater, R.layout.lva_my_layout_tsnackbar, null, false, component);
  }

  /**
   * The view must be the root of an inflated lva_my_layout_tsnackbar.
   */
  public static LvaMyLayoutTsnackbarBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvaMyLayoutTsnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the layout id passed is this class's own.
    return (LvaMyLayoutTsnackbarBinding)bind(component, view, R.layout.lva_my_layout_tsnackbar);
  }
}
