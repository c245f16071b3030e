/*
 * Exposes the seven id-bearing views of lva_my_fragment_history as public final fields. They are
 * set once by the protected constructor from views the Impl subclass pulls out of its slot array.
 * The inflate overloads delegate to ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads attach to a root that is already inflated. Forms without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the id-bearing views of R.layout.lva_my_fragment_history: the list with its refresh
 * wrapper, the banner holder, the empty text and the guest sign-up prompt.
 */
public abstract class LvaMyFragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clmain2;

  @NonNull
  public final FrameLayout fladplaceholder;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout swiprefesh;

  @NonNull
  public final AppCompatTextView tvNoDataTxt;

  @NonNull
  public final AppCompatTextView tvSignup;

  /**
   * Arguments come in field name order, whatever their slots in the Impl's id map.
   */
  protected LvaMyFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clmain2, FrameLayout fladplaceholder, LinearLayout llSignup,
      RecyclerView rvHistory, SwipeRefreshLayout swiprefesh, AppCompatTextView tvNoDataTxt,
      AppCompatTextView tvSignup) {
    // The base class stores the root and the count of observed fields before the views are
    // assigned; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clmain2 = clmain2;
    this.fladplaceholder = fladplaceholder;
    // clmain2 and llSignup are both LinearLayout, and tvNoDataTxt and tvSignup are both
    // AppCompatTextView, so arguments swapped in the subclass would still compile but point the
    // field at the other view.
    this.llSignup = llSignup;
    this.rvHistory = rvHistory;
    this.swiprefesh = swiprefesh;
    this.tvNoDataTxt = tvNoDataTxt;
    this.tvSignup = tvSignup;
  }

  @NonNull
  public static LvaMyFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root supplies layout params, and with attachToRoot true the tree
    // also becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvaMyFragmentHistoryBinding>inflateInternal(inflater, R.layout.lva_my_fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static LvaMyFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and its
    // layout_* attributes are not resolved yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvaMyFragmentHistoryBinding>inflateInternal(inflater, R.layout.lva_my_fragment_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated lva_my_fragment_history.
   */
  public static LvaMyFragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvaMyFragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if bind matches view to this layout id, so view must be the tagged
    // root of lva_my_fragment_history.
    return (LvaMyFragmentHistoryBinding)bind(component, view, R.layout.lva_my_fragment_history);
  }
}
