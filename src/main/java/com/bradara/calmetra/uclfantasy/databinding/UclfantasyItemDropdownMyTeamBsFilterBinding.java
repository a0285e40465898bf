/*
 * Gives typed access to the tick icon and the team-name text of the
 * uclfantasy_item_dropdown_my_team_bs_filter layout, plus static factories to inflate that layout
 * or attach to a view already inflated from it. Inflation goes through
 * ViewDataBinding.inflateInternal and attaching goes through ViewDataBinding.bind; both are keyed
 * by the layout id, which decides the concrete class returned. That subclass fills the public
 * views through the protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), which may be null.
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
 * Typed handle to the views of uclfantasy_item_dropdown_my_team_bs_filter.
 */
public abstract class UclfantasyItemDropdownMyTeamBsFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView tvTeamName;

  protected UclfantasyItemDropdownMyTeamBsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivTick, AppCompatTextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTick = ivTick;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static UclfantasyItemDropdownMyTeamBsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemDropdownMyTeamBsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemDropdownMyTeamBsFilterBinding>inflateInternal(inflater, R.layout.uclfantasy_item_dropdown_my_team_bs_filter, null, false, component);
  }

  @NonNull
  public static UclfantasyItemDropdownMyTeamBsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new root joins root. Passing root with false still lets its
    // layout parameters apply to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemDropdownMyTeamBsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemDropdownMyTeamBsFilterBinding>inflateInternal(inflater, R.layout.uclfantasy_item_dropdown_my_team_bs_filter, root, attachToRoot, component);
  }

  public static UclfantasyItemDropdownMyTeamBsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemDropdownMyTeamBsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding class, so the cast expects the view to come from
    // this layout.
    return (UclfantasyItemDropdownMyTeamBsFilterBinding)bind(component, view, R.layout.uclfantasy_item_dropdown_my_team_bs_filter);
  }
}
