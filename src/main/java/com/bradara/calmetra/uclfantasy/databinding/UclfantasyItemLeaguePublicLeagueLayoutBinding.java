/*
 * Declares typed fields for the public league layout, a RecyclerView and two label text views, and
 * the static ways to get a binding for it. The inflate overloads without a component pass the
 * default DataBindingComponent to the deprecated ones. Every inflate path ends in inflateInternal
 * with this layout's resource id, while bind wraps a view that was already inflated. The fields
 * are final and are set only through the constructor, so they stay fixed for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_league_public_league_layout.
 */
public abstract class UclfantasyItemLeaguePublicLeagueLayoutBinding extends ViewDataBinding {
  /**
   * Set once from the view the subclass found under rv_public_leagues and passed already cast.
   */
  @NonNull
  public final RecyclerView rvPublicLeagues;

  @NonNull
  public final AppCompatTextView tvLabelLeague;

  @NonNull
  public final AppCompatTextView tvLabelRank;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views
   * arrive in the same order the fields are declared.
   */
  protected UclfantasyItemLeaguePublicLeagueLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPublicLeagues, AppCompatTextView tvLabelLeague, AppCompatTextView tvLabelRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPublicLeagues = rvPublicLeagues;
    this.tvLabelLeague = tvLabelLeague;
    this.tvLabelRank = tvLabelRank;
  }

  @NonNull
  public static UclfantasyItemLeaguePublicLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguePublicLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater cannot build LayoutParams from the root's layout_ attributes,
    // so they are not applied.
    return ViewDataBinding.<UclfantasyItemLeaguePublicLeagueLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_public_league_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeaguePublicLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguePublicLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true. With a null
    // root, attachToRoot has no effect.
    return ViewDataBinding.<UclfantasyItemLeaguePublicLeagueLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_public_league_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemLeaguePublicLeagueLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeaguePublicLeagueLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (UclfantasyItemLeaguePublicLeagueLayoutBinding)bind(component, view, R.layout.uclfantasy_item_league_public_league_layout);
  }
}
