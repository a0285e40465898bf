/*
 * Gives typed, final access to the eleven id'd views of uclfantasy_item_home_match_layout: two
 * team logo image views and nine text views. The generated subclass sets them all once through the
 * protected constructor. The static inflate overloads inflate the layout by resource id through
 * inflateInternal and return the binding. The bind overloads wrap a view already inflated from it.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handle to the views of uclfantasy_item_home_match_layout.
 */
public abstract class UclfantasyItemHomeMatchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivATeamLogo;

  @NonNull
  public final AppCompatImageView ivBTeamLogo;

  @NonNull
  public final AppCompatTextView tvATeamName;

  @NonNull
  public final AppCompatTextView tvBTeamName;

  @NonNull
  public final AppCompatTextView tvFtScore;

  @NonNull
  public final AppCompatTextView tvKeyEvent;

  @NonNull
  public final AppCompatTextView tvLineUp;

  @NonNull
  public final AppCompatTextView tvLiveScore;

  @NonNull
  public final AppCompatTextView tvMatchBuildUp;

  @NonNull
  public final AppCompatTextView tvMatchStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The subclass passes views from its slots 1 to 11 in this parameter order, ivATeamLogo first
   * and tvTime last. Swapping two parameters of the same type would compile but wire the wrong
   * views.
   */
  protected UclfantasyItemHomeMatchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivATeamLogo, AppCompatImageView ivBTeamLogo, AppCompatTextView tvATeamName, AppCompatTextView tvBTeamName, AppCompatTextView tvFtScore, AppCompatTextView tvKeyEvent, AppCompatTextView tvLineUp, AppCompatTextView tvLiveScore, AppCompatTextView tvMatchBuildUp, AppCompatTextView tvMatchStatus, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivATeamLogo = ivATeamLogo;
    this.ivBTeamLogo = ivBTeamLogo;
    this.tvATeamName = tvATeamName;
    this.tvBTeamName = tvBTeamName;
    this.tvFtScore = tvFtScore;
    this.tvKeyEvent = tvKeyEvent;
    this.tvLineUp = tvLineUp;
    this.tvLiveScore = tvLiveScore;
    this.tvMatchBuildUp = tvMatchBuildUp;
    this.tvMatchStatus = tvMatchStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static UclfantasyItemHomeMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the root comes back detached and without
    // parent-resolved layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHomeMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemHomeMatchLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_home_match_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemHomeMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root, when non-null, provides layout params. The root is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHomeMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemHomeMatchLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_home_match_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemHomeMatchLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemHomeMatchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemHomeMatchLayoutBinding)bind(component, view, R.layout.uclfantasy_item_home_match_layout);
  }
}
