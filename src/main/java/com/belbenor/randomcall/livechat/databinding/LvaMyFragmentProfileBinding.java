/*
 * Exposes the twelve id-bearing views of the profile layout as final fields, from the avatar and
 * name field to the logout, delete and sign-up texts, and offers static inflate and bind entry
 * points. Every inflate overload reaches inflateInternal with R.layout.lva_my_fragment_profile,
 * and every bind overload passes that id. DataBindingUtil.getDefaultComponent() fills in when no
 * component is given. LvaMyFragmentProfileBindingImpl extends this class and supplies the views
 * from fixed slots of its id map through the protected constructor.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the id-bearing views of R.layout.lva_my_fragment_profile. tvDeleteProfile keeps the
 * camel-case id the click switch names; the other ids are snake case.
 */
public abstract class LvaMyFragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changeProfile;

  /**
   * This is the only view typed by a third-party class; if the layout used another view class at
   * that id, the Impl's cast would throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ciUserImage;

  /**
   * This is the only editable view among the fields; the rest display content or group other
   * views.
   */
  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final FrameLayout fladplaceholder;

  @NonNull
  public final LinearLayout laymain;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final AppCompatTextView tvDeleteProfile;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvPurchase;

  @NonNull
  public final AppCompatTextView tvSignup;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Parameters follow name order, changeProfile first and tvUpdate last. Most are
   * AppCompatTextViews, so a swap in the subclass would compile but bind the wrong view.
   */
  protected LvaMyFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView changeProfile, CircleImageView ciUserImage, AppCompatEditText etUserName,
      FrameLayout fladplaceholder, LinearLayout laymain, LinearLayout llSignup,
      AppCompatTextView tvDeleteProfile, AppCompatTextView tvGender, AppCompatTextView tvLogout,
      AppCompatTextView tvPurchase, AppCompatTextView tvSignup, AppCompatTextView tvUpdate) {
    // This runs before the fields are set; the Impl passes 0 local fields, which matches its
    // onFieldChange always returning false.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeProfile = changeProfile;
    this.ciUserImage = ciUserImage;
    this.etUserName = etUserName;
    this.fladplaceholder = fladplaceholder;
    this.laymain = laymain;
    this.llSignup = llSignup;
    // Gets bindings[9], mapped from the camel-case R.id.tvDeleteProfile; renaming that id breaks
    // the Impl's static map at compile time.
    this.tvDeleteProfile = tvDeleteProfile;
    this.tvGender = tvGender;
    this.tvLogout = tvLogout;
    this.tvPurchase = tvPurchase;
    this.tvSignup = tvSignup;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static LvaMyFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attachToRoot on, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the two-argument form, and both name
    // R.layout.lva_my_fragment_profile.
    return ViewDataBinding.<LvaMyFragmentProfileBinding>inflateInternal(inflater, R.layout.lva_my_fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LvaMyFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument form passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvaMyFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvaMyFragmentProfileBinding>inflateInternal(inflater, R.layout.lva_my_fragment_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated lva_my_fragment_profile.
   */
  public static LvaMyFragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvaMyFragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with this class's layout id and casts the result to this type.
    return (LvaMyFragmentProfileBinding)bind(component, view, R.layout.lva_my_fragment_profile);
  }
}
