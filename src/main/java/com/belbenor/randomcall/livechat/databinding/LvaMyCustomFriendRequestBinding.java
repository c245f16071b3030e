/*
 * Exposes the friend-request row's photo, name, accept and reject views as typed fields, and
 * offers static calls that inflate or bind R.layout.lva_my_custom_friend_request. The overloads
 * without a component fetch DataBindingUtil's default component and hand off to the deprecated
 * variants. Those pass the layout id to ViewDataBinding's inflateInternal or bind and cast the
 * result. LvaMyCustomFriendRequestBindingImpl reads the views from its slot array and passes them
 * to this class's constructor, which sets the final fields once.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the four id-bearing views of R.layout.lva_my_custom_friend_request: photo, name and the
 * accept and reject buttons.
 */
public abstract class LvaMyCustomFriendRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final RoundedImageView riProfileIcon;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Subclasses must supply the views in this order: btnAccept, btnReject, riProfileIcon, tvName.
   * The two buttons share a type, so swapping them would compile but bind the wrong one.
   */
  protected LvaMyCustomFriendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAccept, AppCompatButton btnReject, RoundedImageView riProfileIcon,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // In LvaMyCustomFriendRequestBindingImpl, btnAccept is read from slot 3 (R.id.btn_accept) and
    // btnReject from slot 4 (R.id.btn_reject).
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    // riProfileIcon is slot 1 and tvName is slot 2, the first two ids in layout order.
    this.riProfileIcon = riProfileIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static LvaMyCustomFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyCustomFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvaMyCustomFriendRequestBinding>inflateInternal(inflater, R.layout.lva_my_custom_friend_request, root, attachToRoot, component);
  }

  @NonNull
  public static LvaMyCustomFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyCustomFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the row unattached and without parent layout
    // params; the three-argument form is for when a parent is available.
    return ViewDataBinding.<LvaMyCustomFriendRequestBinding>inflateInternal(inflater, R.layout.lva_my_custom_friend_request, null, false, component);
  }

  /**
   * The view must be the root of an inflated lva_my_custom_friend_request.
   */
  public static LvaMyCustomFriendRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvaMyCustomFriendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvaMyCustomFriendRequestBinding)bind(component, view, R.layout.lva_my_custom_friend_request);
  }
}
