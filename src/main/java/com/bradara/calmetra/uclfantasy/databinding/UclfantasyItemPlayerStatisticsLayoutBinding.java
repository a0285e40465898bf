/*
 * Gives typed access to the four views of the uclfantasy_item_player_statistics_layout resource: a
 * divider, an icon, a point text and a stat-name text. Instances come from the inflate overloads
 * or from bind on an existing view. Both paths go through ViewDataBinding, which builds the
 * concrete subclass and passes the views to the protected constructor. divider is typed as a plain
 * View, so only View methods are available on it.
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
 * Typed handle to the views of uclfantasy_item_player_statistics_layout.
 */
public abstract class UclfantasyItemPlayerStatisticsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView txtViewPoint;

  @NonNull
  public final AppCompatTextView txtViewStatsName;

  /**
   * The subclass passes the views in this order; _localFieldCount goes to ViewDataBinding as its
   * count of observed fields.
   */
  protected UclfantasyItemPlayerStatisticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, AppCompatImageView ivIcon, AppCompatTextView txtViewPoint, AppCompatTextView txtViewStatsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.txtViewPoint = txtViewPoint;
    this.txtViewStatsName = txtViewStatsName;
  }

  @NonNull
  public static UclfantasyItemPlayerStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default DataBindingComponent and delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated tree has no parent.
    return ViewDataBinding.<UclfantasyItemPlayerStatisticsLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_statistics_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root, attachToRoot and the component to the library's inflation.
    return ViewDataBinding.<UclfantasyItemPlayerStatisticsLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_statistics_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerStatisticsLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerStatisticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create, and the result is cast to this
    // type.
    return (UclfantasyItemPlayerStatisticsLayoutBinding)bind(component, view, R.layout.uclfantasy_item_player_statistics_layout);
  }
}
