/*
 * Gives callers typed access to the five id-bearing views of
 * uclfantasy_item_league_public_league_child_layout: two AppCompatImageViews and three
 * AppCompatTextViews. A subclass supplies each view through the protected constructor, and each
 * field is final after that. The three inflate paths all end in ViewDataBinding.inflateInternal
 * with this layout's resource id. The two bind paths end in ViewDataBinding.bind with the same id,
 * and only the component argument differs between overloads. DataBindingUtil.getDefaultComponent()
 * fills it when a caller gives none.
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
 * Typed handle to the views of uclfantasy_item_league_public_league_child_layout.
 */
public abstract class UclfantasyItemLeaguePublicLeagueChildLayoutBinding extends ViewDataBinding {
  /**
   * Final and non-null once constructed; one of two image views, the other being ivTrend.
   */
  @NonNull
  public final AppCompatImageView ivPublicLeagueLogo;

  @NonNull
  public final AppCompatImageView ivTrend;

  /**
   * The three text views that follow are all AppCompatTextView and, like every field here, never
   * reassigned.
   */
  @NonNull
  public final AppCompatTextView tvPublicLeagueMembers;

  @NonNull
  public final AppCompatTextView tvPublicLeagueName;

  @NonNull
  public final AppCompatTextView tvPublicLeagueRank;

  /**
   * Views are accepted in alphabetical order of field name, from ivPublicLeagueLogo to
   * tvPublicLeagueRank; a subclass must pass them in exactly this order.
   */
  protected UclfantasyItemLeaguePublicLeagueChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivPublicLeagueLogo, AppCompatImageView ivTrend, AppCompatTextView tvPublicLeagueMembers, AppCompatTextView tvPublicLeagueName, AppCompatTextView tvPublicLeagueRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPublicLeagueLogo = ivPublicLeagueLogo;
    this.ivTrend = ivTrend;
    this.tvPublicLeagueMembers = tvPublicLeagueMembers;
    this.tvPublicLeagueName = tvPublicLeagueName;
    this.tvPublicLeagueRank = tvPublicLeagueRank;
  }

  /**
   * Shortest entry point: no parent, no attaching and the default component.
   */
  @NonNull
  public static UclfantasyItemLeaguePublicLeagueChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root is returned detached, and its layout_
   * attributes are not applied until it is added to a container.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguePublicLeagueChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaguePublicLeagueChildLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_public_league_child_layout, null, false, component);
  }

  /**
   * Passing the parent while keeping attachToRoot false lets LayoutInflater make the root's layout
   * parameters from that parent, and the caller attaches it later.
   */
  @NonNull
  public static UclfantasyItemLeaguePublicLeagueChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, always with
   * R.layout.uclfantasy_item_league_public_league_child_layout.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguePublicLeagueChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaguePublicLeagueChildLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_public_league_child_layout, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from this layout; delegates with the default component.
   */
  public static UclfantasyItemLeaguePublicLeagueChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the binding made for this layout id is of this type, so the view must
   * be this layout's root.
   */
  @Deprecated
  public static UclfantasyItemLeaguePublicLeagueChildLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemLeaguePublicLeagueChildLayoutBinding)bind(component, view, R.layout.uclfantasy_item_league_public_league_child_layout);
  }
}
