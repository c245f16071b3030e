/*
 * Exposes the five id-bearing views of lva_my_fragment_chat as public final fields, set once by
 * the protected constructor, which the Impl subclass calls with views taken from its slot array.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id; the
 * one-argument and two-argument forms pass a null parent and attachToRoot false. The bind
 * overloads wrap a root that was already inflated rather than inflating a new tree. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(), so callers normally
 * use those.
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
 * Holds the id-bearing views of R.layout.lva_my_fragment_chat: the conversation list with its
 * refresh wrapper, the banner holder and the empty text.
 */
public abstract class LvaMyFragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clmain2;

  @NonNull
  public final FrameLayout fladplaceholder;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swiprefesh;

  @NonNull
  public final AppCompatTextView tvNoDataTxt;

  /**
   * Arguments come in field name order, whatever their slots in the Impl's id map.
   */
  protected LvaMyFragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clmain2, FrameLayout fladplaceholder, RecyclerView rvChatList,
      SwipeRefreshLayout swiprefesh, AppCompatTextView tvNoDataTxt) {
    // The base constructor runs before any field is assigned, and the Impl passes 0 as the local
    // field count because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clmain2 = clmain2;
    this.fladplaceholder = fladplaceholder;
    this.rvChatList = rvChatList;
    this.swiprefesh = swiprefesh;
    this.tvNoDataTxt = tvNoDataTxt;
  }

  @NonNull
  public static LvaMyFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component; when attachToRoot is true, the inflated tree is added
    // to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvaMyFragmentChatBinding>inflateInternal(inflater, R.layout.lva_my_fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static LvaMyFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent, so the root's layout_* attributes
    // have no parent to apply to until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvaMyFragmentChatBinding>inflateInternal(inflater, R.layout.lva_my_fragment_chat, null, false, component);
  }

  /**
   * The view must be the root of an inflated lva_my_fragment_chat.
   */
  public static LvaMyFragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvaMyFragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class for this layout id, so the cast holds only when view is the
    // tagged root of this layout.
    return (LvaMyFragmentChatBinding)bind(component, view, R.layout.lva_my_fragment_chat);
  }
}
