/*
 * Declares the typed view holder for videochatroom_activity_text, which adds six more ImageViews
 * and a TextView to the views of the text2 and text3 layouts. Its static factories inflate the
 * layout or bind an existing root through ViewDataBinding, which builds the concrete binding for
 * R.layout.videochatroom_activity_text. A subclass passes the fourteen views to the protected
 * constructor in field name order, and each is kept in a public final field for callers to read.
 * The overloads without a component use DataBindingUtil's default one.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Holds the views of videochatroom_activity_text: the scroll view, the two native ad slots, the
 * pictures and the start button.
 */
public abstract class VideochatroomActivityTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerPlane;

  @NonNull
  public final FrameLayout fladplaceholder1;

  @NonNull
  public final FrameLayout flnative;

  @NonNull
  public final FrameLayout flnative1;

  /**
   * First of seven ImageView fields; names sort by character code, so imgBannerEight,
   * imgBannerFive and imgBannerSix come before the lowercase imgBannerelevan.
   */
  @NonNull
  public final ImageView imgBannerEight;

  @NonNull
  public final ImageView imgBannerFive;

  @NonNull
  public final ImageView imgBannerSix;

  @NonNull
  public final ImageView imgBannerelevan;

  @NonNull
  public final ImageView imgBannerforteen;

  @NonNull
  public final ImageView imgBannertherteen;

  @NonNull
  public final ImageView imgBannertwelve;

  /**
   * The ConstraintLayout root (slot 0), with id root_view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The only TextView here; its name sorts last, so it is the final constructor argument.
   */
  @NonNull
  public final TextView txtJoinDownload;

  /**
   * Parameters follow field name order; the implementation casts its slots in this order.
   */
  protected VideochatroomActivityTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerPlane, FrameLayout fladplaceholder1,
      FrameLayout flnative, FrameLayout flnative1, ImageView imgBannerEight,
      ImageView imgBannerFive, ImageView imgBannerSix, ImageView imgBannerelevan,
      ImageView imgBannerforteen, ImageView imgBannertherteen, ImageView imgBannertwelve,
      ConstraintLayout rootView, ScrollView scrollView, TextView txtJoinDownload) {
    // _localFieldCount is the number of observed local fields the library tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPlane = bannerPlane;
    this.fladplaceholder1 = fladplaceholder1;
    this.flnative = flnative;
    this.flnative1 = flnative1;
    this.imgBannerEight = imgBannerEight;
    this.imgBannerFive = imgBannerFive;
    this.imgBannerSix = imgBannerSix;
    this.imgBannerelevan = imgBannerelevan;
    this.imgBannerforteen = imgBannerforteen;
    this.imgBannertherteen = imgBannertherteen;
    this.imgBannertwelve = imgBannertwelve;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.txtJoinDownload = txtJoinDownload;
  }

  @NonNull
  public static VideochatroomActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideochatroomActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type, so no cast is written
    // here, unlike the text2 and text3 bindings.
    return ViewDataBinding.<VideochatroomActivityTextBinding>inflateInternal(inflater, R.layout.videochatroom_activity_text, root, attachToRoot, component);
  }

  @NonNull
  public static VideochatroomActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideochatroomActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false; the caller attaches the returned
    // root itself.
    return ViewDataBinding.<VideochatroomActivityTextBinding>inflateInternal(inflater, R.layout.videochatroom_activity_text, null, false, component);
  }

  /**
   * The view must be the root of an inflated videochatroom_activity_text.
   */
  public static VideochatroomActivityTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideochatroomActivityTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by this layout id through ViewDataBinding's static bind.
    return (VideochatroomActivityTextBinding)bind(component, view, R.layout.videochatroom_activity_text);
  }
}
