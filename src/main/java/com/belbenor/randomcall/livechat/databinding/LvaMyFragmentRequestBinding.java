/*
 * Exposes the id-bearing views of the request-list layout as final fields and offers static
 * inflate and bind entry points for it. It mirrors the friend-list binding, except that the
 * container field is the RelativeLayout layoutmain, which comes second in name order after
 * fladplaceholder. Every path uses R.layout.lva_my_fragment_request, and the component defaults to
 * DataBindingUtil.getDefaultComponent() when none is passed. LvaMyFragmentRequestBindingImpl
 * extends this class and supplies each view from its mapped slot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the id-bearing views of R.layout.lva_my_fragment_request: the request list in its refresh
 * layout, the empty text, the banner frame and the sign-up prompt shown to guests.
 */
public abstract class LvaMyFragmentRequestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fladplaceholder;

  @NonNull
  public final RelativeLayout layoutmain;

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
   * Arguments are in name order, fladplaceholder first and tvSignup last. The subclass passes each
   * from a fixed bindings slot, so changing this order breaks those casts.
   */
  protected LvaMyFragmentRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fladplaceholder, RelativeLayout layoutmain, LinearLayout llSignup,
      RecyclerView rvHistory, SwipeRefreshLayout swiprefesh, AppCompatTextView tvNoDataTxt,
      AppCompatTextView tvSignup) {
    // This must come first in the constructor; the Impl passes a local field count of 0, as it
    // tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fladplaceholder = fladplaceholder;
    this.layoutmain = layoutmain;
    this.llSignup = llSignup;
    // rvHistory and swiprefesh are separate fields; the RecyclerView sits in slot 3, right after
    // its SwipeRefreshLayout in slot 2.
    this.rvHistory = rvHistory;
    this.swiprefesh = swiprefesh;
    this.tvNoDataTxt = tvNoDataTxt;
    this.tvSignup = tvSignup;
  }

  @NonNull
  public static LvaMyFragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyFragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate path arrives here, and this call names this class's layout id.
    return ViewDataBinding.<LvaMyFragmentRequestBinding>inflateInternal(inflater, R.layout.lva_my_fragment_request, root, attachToRoot, component);
  }

  @NonNull
  public static LvaMyFragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyFragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvaMyFragmentRequestBinding>inflateInternal(inflater, R.layout.lva_my_fragment_request, null, false, component);
  }

  /**
   * The view must be the root of an inflated lva_my_fragment_request.
   */
  public static LvaMyFragmentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvaMyFragmentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this class because the layout id passed is lva_my_fragment_request.
    return (LvaMyFragmentRequestBinding)bind(component, view, R.layout.lva_my_fragment_request);
  }
}
