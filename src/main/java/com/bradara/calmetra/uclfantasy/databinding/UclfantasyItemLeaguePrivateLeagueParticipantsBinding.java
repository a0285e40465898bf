/*
 * Gives callers typed access to the seven id-bearing views of
 * uclfantasy_item_league_private_league_participants: one ConstraintLayout, two
 * AppCompatImageViews and four AppCompatTextViews. The subclass constructor fills each field once,
 * and none is reassigned. The inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout's resource id. The bind overloads reach ViewDataBinding.bind with the same id, so callers
 * do not name the layout. Whenever a component is not given, DataBindingUtil.getDefaultComponent()
 * is used.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_league_private_league_participants.
 */
public abstract class UclfantasyItemLeaguePrivateLeagueParticipantsBinding extends ViewDataBinding {
  /**
   * Despite its name this is not the root of the layout; the root is a separate LinearLayout held
   * by the subclass, and this ConstraintLayout is a view inside it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Two image views are exposed, ivAvatar and ivTrend; both are AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivTrend;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvTeamName;

  @NonNull
  public final AppCompatTextView tvTotalPoints;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Parameters run in alphabetical order of field name, from clRoot to tvUserName; the subclass
   * passes views in exactly this order.
   */
  protected UclfantasyItemLeaguePrivateLeagueParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, AppCompatImageView ivAvatar, AppCompatImageView ivTrend, AppCompatTextView tvRank, AppCompatTextView tvTeamName, AppCompatTextView tvTotalPoints, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivTrend = ivTrend;
    this.tvRank = tvRank;
    this.tvTeamName = tvTeamName;
    this.tvTotalPoints = tvTotalPoints;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static UclfantasyItemLeaguePrivateLeagueParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not
   * applied until a caller adds it to a container.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguePrivateLeagueParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaguePrivateLeagueParticipantsBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_private_league_participants, null, false, component);
  }

  /**
   * Giving the parent but not attaching lets LayoutInflater build the root's layout parameters
   * from that parent, and the caller attaches it later.
   */
  @NonNull
  public static UclfantasyItemLeaguePrivateLeagueParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguePrivateLeagueParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaguePrivateLeagueParticipantsBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_private_league_participants, root, attachToRoot, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, with the default component.
   */
  public static UclfantasyItemLeaguePrivateLeagueParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds if the binding produced for this layout id is of this type, so the view
   * must be the layout's root.
   */
  @Deprecated
  public static UclfantasyItemLeaguePrivateLeagueParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemLeaguePrivateLeagueParticipantsBinding)bind(component, view, R.layout.uclfantasy_item_league_private_league_participants);
  }
}
