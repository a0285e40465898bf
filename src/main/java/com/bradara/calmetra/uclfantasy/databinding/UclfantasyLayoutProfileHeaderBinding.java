/*
 * Gives typed access to the seven text views of the uclfantasy_layout_profile_header layout and
 * offers static factories to inflate it or bind an existing view of it. Overloads that take no
 * component supply DataBindingUtil.getDefaultComponent() and defer to the overloads that take one.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The
 * constructor sets all seven final fields, so none can be swapped after a factory returns.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_profile_header.
 */
public abstract class UclfantasyLayoutProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvLabelSelectedBy;

  @NonNull
  public final AppCompatTextView tvLabelTotalPoints;

  @NonNull
  public final AppCompatTextView tvLabelTotalPrice;

  @NonNull
  public final AppCompatTextView tvPtsLabel;

  @NonNull
  public final AppCompatTextView tvSelectedBy;

  @NonNull
  public final AppCompatTextView tvTotalPoints;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Parameter order is significant: a subclass passes the views positionally, label views first
   * and then the value views, and each argument lands in the field of the same name.
   */
  protected UclfantasyLayoutProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvLabelSelectedBy, AppCompatTextView tvLabelTotalPoints, AppCompatTextView tvLabelTotalPrice, AppCompatTextView tvPtsLabel, AppCompatTextView tvSelectedBy, AppCompatTextView tvTotalPoints, AppCompatTextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabelSelectedBy = tvLabelSelectedBy;
    this.tvLabelTotalPoints = tvLabelTotalPoints;
    this.tvLabelTotalPrice = tvLabelTotalPrice;
    this.tvPtsLabel = tvPtsLabel;
    this.tvSelectedBy = tvSelectedBy;
    this.tvTotalPoints = tvTotalPoints;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static UclfantasyLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.<UclfantasyLayoutProfileHeaderBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_profile_header, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree joins root immediately; if false, root only shapes layout
    // params.
    return ViewDataBinding.<UclfantasyLayoutProfileHeaderBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_profile_header, root, attachToRoot, component);
  }

  public static UclfantasyLayoutProfileHeaderBinding bind(@NonNull View view) {
    // Uses the default component and then follows the component-taking bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the profile header layout id, so the view must come from that layout for the
    // cast to hold.
    return (UclfantasyLayoutProfileHeaderBinding)bind(component, view, R.layout.uclfantasy_layout_profile_header);
  }
}
