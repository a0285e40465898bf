/*
 * Exposes the four id-bearing views of the match stats item layout as typed final fields: an icon,
 * a name text and two player lists. It also offers static factories that inflate the layout or
 * bind an existing view tree. Each factory ends in the data binding library, which builds the
 * concrete Impl subclass and passes the looked-up views through the protected constructor. The
 * two-argument forms just supply the process-wide default component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_match_stats_layout.
 */
public abstract class UclfantasyItemMatchStatsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivStatsIcon;

  @NonNull
  public final RecyclerView rvAteamPlayer;

  @NonNull
  public final RecyclerView rvHteamPlayer;

  @NonNull
  public final AppCompatTextView tvStatsName;

  /**
   * Receives views the Impl has already found; _localFieldCount is the number of observed fields,
   * which the Impl passes as 0.
   */
  protected UclfantasyItemMatchStatsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivStatsIcon, RecyclerView rvAteamPlayer, RecyclerView rvHteamPlayer, AppCompatTextView tvStatsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatsIcon = ivStatsIcon;
    this.rvAteamPlayer = rvAteamPlayer;
    this.rvHteamPlayer = rvHteamPlayer;
    this.tvStatsName = tvStatsName;
  }

  @NonNull
  public static UclfantasyItemMatchStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root element's layout_ attributes are dropped, so list rows usually use
    // the three-argument overload with the parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMatchStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemMatchStatsLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_match_stats_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemMatchStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMatchStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemMatchStatsLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_match_stats_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemMatchStatsLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, so the library can match it
    // to the Impl.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemMatchStatsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemMatchStatsLayoutBinding)bind(component, view, R.layout.uclfantasy_item_match_stats_layout);
  }
}
