/*
 * Gives callers typed access to the nine id-bearing views of
 * uclfantasy_item_league_private_with_participants. These are three MaterialButtons, two
 * FrameLayouts, a RecyclerView and three AppCompatTextViews. All of them are final and set once by
 * the subclass constructor. Inflation always goes through ViewDataBinding.inflateInternal with
 * this layout's id. Binding an existing tree goes through ViewDataBinding.bind with the same id.
 * The overloads that omit the component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_item_league_private_with_participants.
 */
public abstract class UclfantasyItemLeaguePrivateWithParticipantsBinding extends ViewDataBinding {
  /**
   * One of three MaterialButtons exposed; btnViewLeague and btnViewLeague2 are separate views with
   * separate ids.
   */
  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final MaterialButton btnViewLeague;

  @NonNull
  public final MaterialButton btnViewLeague2;

  /**
   * Two FrameLayouts are exposed, flButtonsViewLeague and flButtonsViewLeagueAndInvite, each its
   * own view with its own id.
   */
  @NonNull
  public final FrameLayout flButtonsViewLeague;

  @NonNull
  public final FrameLayout flButtonsViewLeagueAndInvite;

  /**
   * The only RecyclerView in this layout; its adapter is set by callers, not by this binding.
   */
  @NonNull
  public final RecyclerView rvPublicLeagues;

  @NonNull
  public final AppCompatTextView tvLabelLeagueName;

  @NonNull
  public final AppCompatTextView tvLabelRank;

  @NonNull
  public final AppCompatTextView tvLabelTotal;

  /**
   * Views come in alphabetical order of field name, from btnInvite to tvLabelTotal; a subclass
   * must pass all nine in this order or fields get the wrong view.
   */
  protected UclfantasyItemLeaguePrivateWithParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnInvite, MaterialButton btnViewLeague, MaterialButton btnViewLeague2, FrameLayout flButtonsViewLeague, FrameLayout flButtonsViewLeagueAndInvite, RecyclerView rvPublicLeagues, AppCompatTextView tvLabelLeagueName, AppCompatTextView tvLabelRank, AppCompatTextView tvLabelTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.btnViewLeague = btnViewLeague;
    this.btnViewLeague2 = btnViewLeague2;
    this.flButtonsViewLeague = flButtonsViewLeague;
    this.flButtonsViewLeagueAndInvite = flButtonsViewLeagueAndInvite;
    this.rvPublicLeagues = rvPublicLeagues;
    this.tvLabelLeagueName = tvLabelLeagueName;
    this.tvLabelRank = tvLabelRank;
    this.tvLabelTotal = tvLabelTotal;
  }

  @NonNull
  public static UclfantasyItemLeaguePrivateWithParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching: the root is returned alone, and its layout_ attributes give no
   * layout parameters until it joins a container.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguePrivateWithParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaguePrivateWithParticipantsBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_private_with_participants, null, false, component);
  }

  /**
   * Handing over the parent while leaving attachToRoot false lets LayoutInflater build the root's
   * layout parameters from it, and the caller still controls attaching.
   */
  @NonNull
  public static UclfantasyItemLeaguePrivateWithParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguePrivateWithParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaguePrivateWithParticipantsBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_private_with_participants, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component.
   */
  public static UclfantasyItemLeaguePrivateWithParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for this layout id, so the view must be the root of
   * uclfantasy_item_league_private_with_participants.
   */
  @Deprecated
  public static UclfantasyItemLeaguePrivateWithParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemLeaguePrivateWithParticipantsBinding)bind(component, view, R.layout.uclfantasy_item_league_private_with_participants);
  }
}
