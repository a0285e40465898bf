/*
 * Gives typed access to the single player-name text view of the end-aligned stats row, plus static
 * factories that inflate or bind that layout. Every path goes through the data binding library,
 * which creates the Impl and passes the found text view to the protected constructor. The shorter
 * overloads fill in the default component and, for inflate, no parent.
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
 * Typed handle to the views of uclfantasy_item_match_stats_player_name_end.
 */
public abstract class UclfantasyItemMatchStatsPlayerNameEndBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPlayer;

  /**
   * _localFieldCount counts observed fields; the Impl passes 0.
   */
  protected UclfantasyItemMatchStatsPlayerNameEndBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlayer = tvPlayer;
  }

  @NonNull
  public static UclfantasyItemMatchStatsPlayerNameEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMatchStatsPlayerNameEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent with attachToRoot false returns the row detached, without its
    // root layout_ attributes applied.
    return ViewDataBinding.<UclfantasyItemMatchStatsPlayerNameEndBinding>inflateInternal(inflater, R.layout.uclfantasy_item_match_stats_player_name_end, null, false, component);
  }

  @NonNull
  public static UclfantasyItemMatchStatsPlayerNameEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMatchStatsPlayerNameEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is also added to root.
    return ViewDataBinding.<UclfantasyItemMatchStatsPlayerNameEndBinding>inflateInternal(inflater, R.layout.uclfantasy_item_match_stats_player_name_end, root, attachToRoot, component);
  }

  public static UclfantasyItemMatchStatsPlayerNameEndBinding bind(@NonNull View view) {
    // The default component may be null when none was set through DataBindingUtil; the view must
    // be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemMatchStatsPlayerNameEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemMatchStatsPlayerNameEndBinding)bind(component, view, R.layout.uclfantasy_item_match_stats_player_name_end);
  }
}
