/*
 * Holds typed references to the transfer team layout's views so callers use fields instead of
 * looking views up by id. An instance comes either from an inflate overload, which inflates
 * R.layout.uclfantasy_fragment_transfer_team, or from bind on a view already inflated from it.
 * Either way the data binding runtime builds the concrete subclass, whose constructor passes the
 * views here to be stored in final fields. inclMyTeamFilter is the binding of an included layout
 * rather than a view, and teamView has the custom TeamView type.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_transfer_team.
 */
public abstract class UclfantasyFragmentTransferTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLimitless;

  @NonNull
  public final MaterialButton btnSearchPlayer;

  @NonNull
  public final MaterialButton btnWildcard;

  @NonNull
  public final AppCompatImageButton iBtnAutoComplete;

  @NonNull
  public final AppCompatImageButton iBtnMoreMenu;

  /**
   * Nested binding of the included filter layout; its views are reached through this object's own
   * fields.
   */
  @NonNull
  public final UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter;

  @NonNull
  public final AppCompatImageView ivBudgetTooltip;

  @NonNull
  public final AppCompatImageView ivPitchBanner;

  /**
   * Typed as the custom TeamView, so the subclass's cast only holds if the layout declares that
   * class for this id.
   */
  @NonNull
  public final TeamView teamView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLabelRemainingBudget;

  @NonNull
  public final AppCompatTextView tvLabelTransfers;

  @NonNull
  public final AppCompatTextView tvRemainingBudget;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTransfers;

  /**
   * Stores references only. Five parameters are AppCompatTextView and three are MaterialButton, so
   * their order must match the subclass's bindings slots exactly; a swap still compiles but binds
   * the wrong view.
   */
  protected UclfantasyFragmentTransferTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnLimitless, MaterialButton btnSearchPlayer, MaterialButton btnWildcard, AppCompatImageButton iBtnAutoComplete, AppCompatImageButton iBtnMoreMenu, UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter, AppCompatImageView ivBudgetTooltip, AppCompatImageView ivPitchBanner, TeamView teamView, MaterialToolbar toolbar, AppCompatTextView tvLabelRemainingBudget, AppCompatTextView tvLabelTransfers, AppCompatTextView tvRemainingBudget, AppCompatTextView tvTip, AppCompatTextView tvTransfers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLimitless = btnLimitless;
    this.btnSearchPlayer = btnSearchPlayer;
    this.btnWildcard = btnWildcard;
    this.iBtnAutoComplete = iBtnAutoComplete;
    this.iBtnMoreMenu = iBtnMoreMenu;
    this.inclMyTeamFilter = inclMyTeamFilter;
    this.ivBudgetTooltip = ivBudgetTooltip;
    this.ivPitchBanner = ivPitchBanner;
    this.teamView = teamView;
    this.toolbar = toolbar;
    this.tvLabelRemainingBudget = tvLabelRemainingBudget;
    this.tvLabelTransfers = tvLabelTransfers;
    this.tvRemainingBudget = tvRemainingBudget;
    this.tvTip = tvTip;
    this.tvTransfers = tvTransfers;
  }

  /**
   * Inflates with no parent and the default binding component.
   */
  @NonNull
  public static UclfantasyFragmentTransferTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTransferTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentTransferTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_transfer_team, null, false, component);
  }

  /**
   * Giving a parent lets its layout params apply to the root; attachToRoot true also adds the root
   * to that parent.
   */
  @NonNull
  public static UclfantasyFragmentTransferTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTransferTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentTransferTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_transfer_team, root, attachToRoot, component);
  }

  public static UclfantasyFragmentTransferTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is by this layout id, which the runtime ties to this type's
   * subclass.
   */
  @Deprecated
  public static UclfantasyFragmentTransferTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyFragmentTransferTeamBinding)bind(component, view, R.layout.uclfantasy_fragment_transfer_team);
  }
}
