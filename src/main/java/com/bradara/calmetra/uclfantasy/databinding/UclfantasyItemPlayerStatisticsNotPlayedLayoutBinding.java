/*
 * Gives typed access to the single stat-name text of the
 * uclfantasy_item_player_statistics_not_played_layout resource. Callers inflate the layout or bind
 * an existing view through the static methods. ViewDataBinding then constructs the concrete
 * subclass, which passes the text view to the protected constructor, where it is stored once.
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
 * Typed handle to the views of uclfantasy_item_player_statistics_not_played_layout.
 */
public abstract class UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtViewStatsName;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the text view is kept in a final field.
   */
  protected UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView txtViewStatsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtViewStatsName = txtViewStatsName;
  }

  @NonNull
  public static UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default DataBindingComponent and delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must attach the result.
    return ViewDataBinding.<UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_statistics_not_played_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, attachToRoot and the given component pass straight through to the library's inflation.
    return ViewDataBinding.<UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_statistics_not_played_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds, and the result is cast to this type.
    return (UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding)bind(component, view, R.layout.uclfantasy_item_player_statistics_not_played_layout);
  }
}
