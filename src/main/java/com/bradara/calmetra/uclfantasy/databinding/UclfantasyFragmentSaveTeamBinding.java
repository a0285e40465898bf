/*
 * Holds typed references to the save team screen's views and to the bindings of two included
 * layouts, so callers reach them as fields instead of looking them up by id. Values arrive only
 * through the protected constructor, which a concrete subclass calls; this class stores them and
 * nothing more. The static inflate overloads build a new view tree from
 * uclfantasy_fragment_save_team, and the bind overloads wrap a tree that already exists. Each
 * short overload forwards to its longer form with DataBindingUtil's default component.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_save_team.
 */
public abstract class UclfantasyFragmentSaveTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAlreadyHaveAcc;

  @NonNull
  public final MaterialButton btnSaveTeam;

  @NonNull
  public final MaterialButton btnSignupToContinue;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * A binding of an included layout, not a view. The views inside the include are reached through
   * this binding's own fields.
   */
  @NonNull
  public final UclfantasyLayoutFantasyToolbarBinding incToolbar;

  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final AppCompatImageView ivPitchBanner;

  @NonNull
  public final LinearLayout llBottomControls;

  @NonNull
  public final ProgressBar pgCreateTeamProgress;

  @NonNull
  public final TeamView teamViewSaveTeam;

  /**
   * Parameters come in the order the subclass passes them from its slot array, so adding or
   * reordering a field means changing that call to match. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected UclfantasyFragmentSaveTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAlreadyHaveAcc, MaterialButton btnSaveTeam, MaterialButton btnSignupToContinue, ConstraintLayout clHeader, UclfantasyLayoutFantasyToolbarBinding incToolbar, UclfantasyLayoutLoaderBinding inclLoader, AppCompatImageView ivPitchBanner, LinearLayout llBottomControls, ProgressBar pgCreateTeamProgress, TeamView teamViewSaveTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlreadyHaveAcc = btnAlreadyHaveAcc;
    this.btnSaveTeam = btnSaveTeam;
    this.btnSignupToContinue = btnSignupToContinue;
    this.clHeader = clHeader;
    this.incToolbar = incToolbar;
    this.inclLoader = inclLoader;
    this.ivPitchBanner = ivPitchBanner;
    this.llBottomControls = llBottomControls;
    this.pgCreateTeamProgress = pgCreateTeamProgress;
    this.teamViewSaveTeam = teamViewSaveTeam;
  }

  @NonNull
  public static UclfantasyFragmentSaveTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentSaveTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<UclfantasyFragmentSaveTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_save_team, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentSaveTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentSaveTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root view's layout parameters be resolved against it. attachToRoot
    // decides whether the new tree is also added to that parent.
    return ViewDataBinding.<UclfantasyFragmentSaveTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_save_team, root, attachToRoot, component);
  }

  public static UclfantasyFragmentSaveTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentSaveTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding.bind, which produces the binding for
    // an already inflated view, and casts the result to this type.
    return (UclfantasyFragmentSaveTeamBinding)bind(component, view, R.layout.uclfantasy_fragment_save_team);
  }
}
