/*
 * Gives typed access to a next-match stats column with a team logo image and a text view, assigned
 * once through the protected constructor. Static inflate overloads create the views from the
 * layout resource, and bind overloads wrap views that already exist. Those without a component
 * argument forward DataBindingUtil's default, and the deprecated ones call into ViewDataBinding
 * directly with the layout id.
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
 * Typed handle to the views of uclfantasy_item_new_filter_stats_col_next_match.
 */
public abstract class UclfantasyItemNewFilterStatsColNextMatchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTeamLogo;

  @NonNull
  public final AppCompatTextView tvCol3;

  /**
   * The logo arrives first and the text second, matching the slot order the concrete subclass
   * casts from.
   */
  protected UclfantasyItemNewFilterStatsColNextMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivTeamLogo, AppCompatTextView tvCol3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeamLogo = ivTeamLogo;
    this.tvCol3 = tvCol3;
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColNextMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterStatsColNextMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the new root is returned detached.
    return ViewDataBinding.<UclfantasyItemNewFilterStatsColNextMatchBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_stats_col_next_match, null, false, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColNextMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterStatsColNextMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged to inflateInternal, which inflates this layout id.
    return ViewDataBinding.<UclfantasyItemNewFilterStatsColNextMatchBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_stats_col_next_match, root, attachToRoot, component);
  }

  public static UclfantasyItemNewFilterStatsColNextMatchBinding bind(@NonNull View view) {
    // Use on a view inflated elsewhere from the same layout; the default component is supplied
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterStatsColNextMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemNewFilterStatsColNextMatchBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_stats_col_next_match);
  }
}
