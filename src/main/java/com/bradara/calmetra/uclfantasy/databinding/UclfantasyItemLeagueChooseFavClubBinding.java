/*
 * Exposes the five views of uclfantasy_item_league_choose_fav_club — one MaterialButton, one
 * AppCompatImageView and three AppCompatTextViews — as typed fields. Static factories either
 * inflate that layout or bind an existing view of it. The short overloads supply the default
 * component and delegate to the deprecated ones, which pass the layout id to ViewDataBinding. The
 * concrete subclass created there fills the fields once, through this constructor.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_item_league_choose_fav_club.
 */
public abstract class UclfantasyItemLeagueChooseFavClubBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDropdown;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow field order, not slot order: the subclass passes btnJoin from slot 5 and
   * tvTitle from slot 1.
   */
  protected UclfantasyItemLeagueChooseFavClubBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnJoin, AppCompatImageView ivClose, AppCompatTextView tvDesc, AppCompatTextView tvDropdown, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvDropdown = tvDropdown;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyItemLeagueChooseFavClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueChooseFavClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueChooseFavClubBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_choose_fav_club, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeagueChooseFavClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root along so the inflated view gets layout params from it even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueChooseFavClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueChooseFavClubBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_choose_fav_club, root, attachToRoot, component);
  }

  public static UclfantasyItemLeagueChooseFavClubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeagueChooseFavClubBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so view should be this layout's root.
    return (UclfantasyItemLeagueChooseFavClubBinding)bind(component, view, R.layout.uclfantasy_item_league_choose_fav_club);
  }
}
