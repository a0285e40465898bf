/*
 * Exposes the two MaterialButtons and two AppCompatTextViews of
 * uclfantasy_item_league_compete_against_your_friend as typed fields. Static factories inflate
 * that layout or bind a view already built from it. Each overload without a component fetches
 * DataBindingUtil's default one and calls the deprecated variant. That variant passes the layout
 * id to the library so it can build the concrete subclass, whose constructor gives these final
 * fields their views.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_item_league_compete_against_your_friend.
 */
public abstract class UclfantasyItemLeagueCompeteAgainstYourFriendBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCreateLeague;

  @NonNull
  public final MaterialButton btnJoinLeague;

  @NonNull
  public final AppCompatTextView tvCreateLeagueDesc;

  @NonNull
  public final AppCompatTextView tvLabelCompeteAgainst;

  /**
   * Parameter order is field order; the subclass maps slots 3, 4, 2 and 1 onto them in that
   * sequence.
   */
  protected UclfantasyItemLeagueCompeteAgainstYourFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCreateLeague, MaterialButton btnJoinLeague, AppCompatTextView tvCreateLeagueDesc, AppCompatTextView tvLabelCompeteAgainst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateLeague = btnCreateLeague;
    this.btnJoinLeague = btnJoinLeague;
    this.tvCreateLeagueDesc = tvCreateLeagueDesc;
    this.tvLabelCompeteAgainst = tvLabelCompeteAgainst;
  }

  @NonNull
  public static UclfantasyItemLeagueCompeteAgainstYourFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueCompeteAgainstYourFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root is returned without a parent and is not attached to any container.
    return ViewDataBinding.<UclfantasyItemLeagueCompeteAgainstYourFriendBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_compete_against_your_friend, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeagueCompeteAgainstYourFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueCompeteAgainstYourFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated view to root.
    return ViewDataBinding.<UclfantasyItemLeagueCompeteAgainstYourFriendBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_compete_against_your_friend, root, attachToRoot, component);
  }

  public static UclfantasyItemLeagueCompeteAgainstYourFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeagueCompeteAgainstYourFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding, so view should be the root of this layout.
    return (UclfantasyItemLeagueCompeteAgainstYourFriendBinding)bind(component, view, R.layout.uclfantasy_item_league_compete_against_your_friend);
  }
}
