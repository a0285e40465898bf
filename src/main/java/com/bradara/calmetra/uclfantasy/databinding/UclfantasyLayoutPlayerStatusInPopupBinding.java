/*
 * Gives typed access to the three views of the uclfantasy_layout_player_status_in_popup layout and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each inflate overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and ends in ViewDataBinding.inflateInternal with this
 * layout's id. Each bind overload ends in ViewDataBinding.bind and casts the result to this type.
 * The view fields are final and set only by the constructor, so they are ready as soon as any
 * factory returns.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_player_status_in_popup.
 */
public abstract class UclfantasyLayoutPlayerStatusInPopupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPlayerStatusRoot;

  @NonNull
  public final AppCompatImageView ivPlayerStatusIcon;

  @NonNull
  public final AppCompatTextView tvPlayerStatus;

  /**
   * Stores each view argument in its matching final field. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected UclfantasyLayoutPlayerStatusInPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPlayerStatusRoot, AppCompatImageView ivPlayerStatusIcon, AppCompatTextView tvPlayerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlayerStatusRoot = clPlayerStatusRoot;
    this.ivPlayerStatusIcon = ivPlayerStatusIcon;
    this.tvPlayerStatus = tvPlayerStatus;
  }

  @NonNull
  public static UclfantasyLayoutPlayerStatusInPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutPlayerStatusInPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout params are
    // not resolved against any parent.
    return ViewDataBinding.<UclfantasyLayoutPlayerStatusInPopupBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_player_status_in_popup, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutPlayerStatusInPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutPlayerStatusInPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params and the caller must add the view.
    return ViewDataBinding.<UclfantasyLayoutPlayerStatusInPopupBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_player_status_in_popup, root, attachToRoot, component);
  }

  public static UclfantasyLayoutPlayerStatusInPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutPlayerStatusInPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Recovers or creates the binding for a view already inflated from this layout. Unlike
    // inflate, the result is not marked @NonNull.
    return (UclfantasyLayoutPlayerStatusInPopupBinding)bind(component, view, R.layout.uclfantasy_layout_player_status_in_popup);
  }
}
