/*
 * Declares the typed fields for uclfantasy_fragment_substitute_team and the static factories that
 * produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * Each bind overload casts what ViewDataBinding.bind returns for an already inflated view. The
 * overloads without a component argument pass DataBindingUtil's default component. The fields are
 * final and set once by the protected constructor, which the concrete subclass calls with the
 * views it has mapped from the layout.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_substitute_team.
 */
public abstract class UclfantasyFragmentSubstituteTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageButton imgBtnToolbarMenu;

  /**
   * Binding object of the included loader layout, not a view; the subclass registers it as
   * contained so rebinds and the lifecycle owner reach it.
   */
  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  /**
   * Binding object of the included team-filter layout, handled the same way as inclLoader.
   */
  @NonNull
  public final UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter;

  @NonNull
  public final AppCompatImageView ivPitchBanner;

  @NonNull
  public final LinearLayout llCreateTeamBottomControls;

  /**
   * Typed as the project's TeamView, so callers use its own methods without a cast.
   */
  @NonNull
  public final TeamView teamView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   * Parameters are positional, so their order must match the subclass's cast list.
   */
  protected UclfantasyFragmentSubstituteTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, AppCompatImageButton imgBtnToolbarMenu, UclfantasyLayoutLoaderBinding inclLoader, UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter, AppCompatImageView ivPitchBanner, LinearLayout llCreateTeamBottomControls, TeamView teamView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imgBtnToolbarMenu = imgBtnToolbarMenu;
    this.inclLoader = inclLoader;
    this.inclMyTeamFilter = inclMyTeamFilter;
    this.ivPitchBanner = ivPitchBanner;
    this.llCreateTeamBottomControls = llCreateTeamBottomControls;
    this.teamView = teamView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UclfantasyFragmentSubstituteTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentSubstituteTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflater has no parent to supply layout params for the root.
    return ViewDataBinding.<UclfantasyFragmentSubstituteTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_substitute_team, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentSubstituteTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the root is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentSubstituteTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentSubstituteTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_substitute_team, root, attachToRoot, component);
  }

  public static UclfantasyFragmentSubstituteTeamBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentSubstituteTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast to this type, so the layout id passed here must stay this layout.
    return (UclfantasyFragmentSubstituteTeamBinding)bind(component, view, R.layout.uclfantasy_fragment_substitute_team);
  }
}
