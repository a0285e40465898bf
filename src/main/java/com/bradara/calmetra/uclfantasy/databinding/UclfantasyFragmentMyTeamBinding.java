/*
 * Exposes the views of the my-team fragment layout as final fields. Six of them are nested
 * bindings for included layouts and one is the app's TeamView, all set once by a protected
 * constructor. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * the library bind with R.layout.uclfantasy_fragment_my_team. The overloads that take no component
 * use DataBindingUtil's default component, and the ones that take a component are deprecated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutMyTeamRoundStatusBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutViewTransferHistoryBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_my_team.
 */
public abstract class UclfantasyFragmentMyTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubs;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final ConstraintLayout clToolbarRoot;

  /**
   * inclAutoSubs and inclChangeCaptain share one binding type, so only the field name tells the
   * two included layouts apart. Using the wrong one still compiles.
   */
  @NonNull
  public final UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding inclAutoSubs;

  @NonNull
  public final UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding inclChangeCaptain;

  /**
   * The included bindings give access to their layouts' views through their own fields, not as
   * views here.
   */
  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter;

  @NonNull
  public final UclfantasyLayoutMyTeamRoundStatusBinding inclRoundStatus;

  @NonNull
  public final UclfantasyLayoutViewTransferHistoryBinding inclTransferHistoryLink;

  @NonNull
  public final AppCompatImageView ivPitchBanner;

  @NonNull
  public final AppCompatImageView ivShareTeam;

  @NonNull
  public final AppCompatImageView ivSubsLocked;

  @NonNull
  public final RecyclerView rvMatchDayCarousel;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * TeamView is the app's own view class, so the layout must place that class at this id for the
   * cast in the subclass to succeed.
   */
  @NonNull
  public final TeamView teamView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLabelPts;

  @NonNull
  public final AppCompatTextView tvTotPts;

  /**
   * Many parameters share a type: two MaterialButton, two of the same included binding, three
   * AppCompatImageView and two AppCompatTextView. The subclass must pass them in exactly this
   * order, because a swap compiles without error and mixes up the fields.
   */
  protected UclfantasyFragmentMyTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSubs, MaterialButton btnTransfer, ConstraintLayout clToolbarRoot, UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding inclAutoSubs, UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding inclChangeCaptain, UclfantasyLayoutLoaderBinding inclLoader, UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter, UclfantasyLayoutMyTeamRoundStatusBinding inclRoundStatus, UclfantasyLayoutViewTransferHistoryBinding inclTransferHistoryLink, AppCompatImageView ivPitchBanner, AppCompatImageView ivShareTeam, AppCompatImageView ivSubsLocked, RecyclerView rvMatchDayCarousel, SwipeRefreshLayout srl, TeamView teamView, MaterialToolbar toolbar, AppCompatTextView tvLabelPts, AppCompatTextView tvTotPts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubs = btnSubs;
    this.btnTransfer = btnTransfer;
    this.clToolbarRoot = clToolbarRoot;
    this.inclAutoSubs = inclAutoSubs;
    this.inclChangeCaptain = inclChangeCaptain;
    this.inclLoader = inclLoader;
    this.inclMyTeamFilter = inclMyTeamFilter;
    this.inclRoundStatus = inclRoundStatus;
    this.inclTransferHistoryLink = inclTransferHistoryLink;
    this.ivPitchBanner = ivPitchBanner;
    this.ivShareTeam = ivShareTeam;
    this.ivSubsLocked = ivSubsLocked;
    this.rvMatchDayCarousel = rvMatchDayCarousel;
    this.srl = srl;
    this.teamView = teamView;
    this.toolbar = toolbar;
    this.tvLabelPts = tvLabelPts;
    this.tvTotPts = tvTotPts;
  }

  @NonNull
  public static UclfantasyFragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and gets no
    // layout params from any parent.
    return ViewDataBinding.<UclfantasyFragmentMyTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_my_team, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<UclfantasyFragmentMyTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_my_team, root, attachToRoot, component);
  }

  public static UclfantasyFragmentMyTeamBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentMyTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the my-team layout, because the result is cast to this binding type.
    return (UclfantasyFragmentMyTeamBinding)bind(component, view, R.layout.uclfantasy_fragment_my_team);
  }
}
