/*
 * Gives typed access to the squad selection screen. This covers the pitch TeamView, a
 * swipe-to-refresh container, budget and player count text views, two buttons, two progress bars
 * and three includes: toolbar, loader and team filter. A concrete subclass supplies every field
 * through the protected constructor. The inflate overloads create a fresh tree from
 * uclfantasy_fragment_squad_selection, and the bind overloads attach to an existing tree. Short
 * overloads forward to the longer ones with DataBindingUtil's default component.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_squad_selection.
 */
public abstract class UclfantasyFragmentSquadSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAutoComplete;

  @NonNull
  public final MaterialButton btnSearchPlayer;

  /**
   * The three fields starting with inc or incl are bindings of included layouts, not views. Views
   * inside them are reached through their own fields.
   */
  @NonNull
  public final UclfantasyLayoutFantasyToolbarBinding incToolbar;

  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter;

  @NonNull
  public final AppCompatImageView ivBudgetTooltip;

  @NonNull
  public final AppCompatImageView ivPitchBanner;

  /**
   * loaderPlayer and pgCreateTeamProgress are two separate ProgressBar instances, each with its
   * own slot.
   */
  @NonNull
  public final ProgressBar loaderPlayer;

  @NonNull
  public final ProgressBar pgCreateTeamProgress;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TeamView teamView;

  @NonNull
  public final AppCompatTextView tvLabelPlayers;

  @NonNull
  public final AppCompatTextView tvLabelRemainingBudget;

  @NonNull
  public final AppCompatTextView tvPlayersCount;

  @NonNull
  public final AppCompatTextView tvPlayersCountTotal;

  @NonNull
  public final AppCompatTextView tvRemainingBudget;

  @NonNull
  public final AppCompatTextView tvSlash;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * The eighteen references arrive in the same order as the fields are declared, matching slots 1
   * to 18 of the subclass's array. Both lists must stay in step when a view is added or removed.
   */
  protected UclfantasyFragmentSquadSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAutoComplete, MaterialButton btnSearchPlayer, UclfantasyLayoutFantasyToolbarBinding incToolbar, UclfantasyLayoutLoaderBinding inclLoader, UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter, AppCompatImageView ivBudgetTooltip, AppCompatImageView ivPitchBanner, ProgressBar loaderPlayer, ProgressBar pgCreateTeamProgress, SwipeRefreshLayout srlRefresh, TeamView teamView, AppCompatTextView tvLabelPlayers, AppCompatTextView tvLabelRemainingBudget, AppCompatTextView tvPlayersCount, AppCompatTextView tvPlayersCountTotal, AppCompatTextView tvRemainingBudget, AppCompatTextView tvSlash, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoComplete = btnAutoComplete;
    this.btnSearchPlayer = btnSearchPlayer;
    this.incToolbar = incToolbar;
    this.inclLoader = inclLoader;
    this.inclMyTeamFilter = inclMyTeamFilter;
    this.ivBudgetTooltip = ivBudgetTooltip;
    this.ivPitchBanner = ivPitchBanner;
    this.loaderPlayer = loaderPlayer;
    this.pgCreateTeamProgress = pgCreateTeamProgress;
    this.srlRefresh = srlRefresh;
    this.teamView = teamView;
    this.tvLabelPlayers = tvLabelPlayers;
    this.tvLabelRemainingBudget = tvLabelRemainingBudget;
    this.tvPlayersCount = tvPlayersCount;
    this.tvPlayersCountTotal = tvPlayersCountTotal;
    this.tvRemainingBudget = tvRemainingBudget;
    this.tvSlash = tvSlash;
    this.tvTip = tvTip;
  }

  @NonNull
  public static UclfantasyFragmentSquadSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentSquadSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<UclfantasyFragmentSquadSelectionBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_squad_selection, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentSquadSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentSquadSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The given root supplies layout parameters for the new tree, and attachToRoot decides whether
    // the tree is also added to it.
    return ViewDataBinding.<UclfantasyFragmentSquadSelectionBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_squad_selection, root, attachToRoot, component);
  }

  public static UclfantasyFragmentSquadSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentSquadSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id for a view that is already inflated,
    // then casts the result to this type.
    return (UclfantasyFragmentSquadSelectionBinding)bind(component, view, R.layout.uclfantasy_fragment_squad_selection);
  }
}
