/*
 * Gives typed access to the six views of the team filter row: two image views, three text views
 * and a plain View. The binding is created by inflating the layout or by binding an existing view.
 * Each overload that lacks a component fetches DataBindingUtil.getDefaultComponent() and forwards
 * to the deprecated overload taking one. Those end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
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
 * Typed handle to the views of uclfantasy_item_new_filter_team_layout.
 */
public abstract class UclfantasyItemNewFilterTeamLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivTeamFlag;

  @NonNull
  public final AppCompatTextView tvQualified;

  @NonNull
  public final AppCompatTextView tvTeamName;

  @NonNull
  public final AppCompatTextView tvVsTeam;

  /**
   * This is typed as a plain View, so no image or text calls are available on it without a cast.
   */
  @NonNull
  public final View viewCheck;

  /**
   * Arguments must arrive in this order. A subclass passing the two image views swapped would put
   * the flag image into ivCheck, since both share one type and the compiler cannot tell them
   * apart.
   */
  protected UclfantasyItemNewFilterTeamLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCheck, AppCompatImageView ivTeamFlag, AppCompatTextView tvQualified, AppCompatTextView tvTeamName, AppCompatTextView tvVsTeam, View viewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivTeamFlag = ivTeamFlag;
    this.tvQualified = tvQualified;
    this.tvTeamName = tvTeamName;
    this.tvVsTeam = tvVsTeam;
    this.viewCheck = viewCheck;
  }

  @NonNull
  public static UclfantasyItemNewFilterTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root itself.
    return ViewDataBinding.<UclfantasyItemNewFilterTeamLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_team_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterTeamLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_team_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemNewFilterTeamLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterTeamLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed fixes the binding class created, which makes the cast hold for views of
    // this layout.
    return (UclfantasyItemNewFilterTeamLayoutBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_team_layout);
  }
}
