/*
 * Abstract data-binding class for a match row with three image views and six text views. Every
 * inflate and bind overload ends at the ViewDataBinding base using this layout id, which creates
 * the concrete subclass and passes the nine views to the protected constructor in parameter order.
 * The overloads without a component use the default component and delegate to the deprecated
 * variants.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_popup_match_layout.
 */
public abstract class UclfantasyItemPopupMatchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivATeamLogo;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivBTeamLogo;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvLive;

  @NonNull
  public final AppCompatTextView tvMatchMinuteOrCancelStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView txtTeamA;

  @NonNull
  public final AppCompatTextView txtTeamB;

  /**
   * Stores the nine views as given; callers must pass them in parameter order, since several share
   * a type and a swap would still compile.
   */
  protected UclfantasyItemPopupMatchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivATeamLogo, AppCompatImageView ivArrowRight, AppCompatImageView ivBTeamLogo, AppCompatTextView tvFt, AppCompatTextView tvLive, AppCompatTextView tvMatchMinuteOrCancelStatus, AppCompatTextView tvTime, AppCompatTextView txtTeamA, AppCompatTextView txtTeamB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivATeamLogo = ivATeamLogo;
    this.ivArrowRight = ivArrowRight;
    this.ivBTeamLogo = ivBTeamLogo;
    this.tvFt = tvFt;
    this.tvLive = tvLive;
    this.tvMatchMinuteOrCancelStatus = tvMatchMinuteOrCancelStatus;
    this.tvTime = tvTime;
    this.txtTeamA = txtTeamA;
    this.txtTeamB = txtTeamB;
  }

  @NonNull
  public static UclfantasyItemPopupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPopupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no parent layout params; the ViewGroup overload is
    // needed for those.
    return ViewDataBinding.<UclfantasyItemPopupMatchLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_popup_match_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPopupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPopupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout params only, and the caller attaches
    // the view.
    return ViewDataBinding.<UclfantasyItemPopupMatchLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_popup_match_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPopupMatchLayoutBinding bind(@NonNull View view) {
    // getDefaultComponent returns null if no default was ever set, and the deprecated overload
    // accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPopupMatchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from uclfantasy_item_popup_match_layout.
    return (UclfantasyItemPopupMatchLayoutBinding)bind(component, view, R.layout.uclfantasy_item_popup_match_layout);
  }
}
