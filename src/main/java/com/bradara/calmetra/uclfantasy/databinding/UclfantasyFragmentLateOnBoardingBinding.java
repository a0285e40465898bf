/*
 * Exposes the views of uclfantasy_fragment_late_on_boarding as final fields: two MaterialButtons,
 * a ConstraintLayout header, a LinearLayout of bottom controls, a NestedScrollView, a ProgressBar,
 * a RecyclerView of players, two text labels, and two included layouts held as their own bindings,
 * one for a toolbar and one for a sponsor banner. Static inflate and bind factories produce an
 * instance; the variants without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.uclfantasy_fragment_late_on_boarding. Values are supplied once, by a subclass
 * constructor through the protected constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_late_on_boarding.
 */
public abstract class UclfantasyFragmentLateOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCreateTeamAnyway;

  @NonNull
  public final MaterialButton btnGoToPickTeam;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Nested binding of the included toolbar layout; its views are reached through this object's own
   * fields rather than through a View.
   */
  @NonNull
  public final UclfantasyLayoutFantasyToolbarBinding incToolbar;

  /**
   * Also a nested binding, for the included sponsor banner layout, so callers work with its fields
   * rather than with a View.
   */
  @NonNull
  public final UclfantasyItemNonStickySponsorBinding inlSponsorBanner;

  @NonNull
  public final LinearLayout llBottomControls;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pgCreateTeamProgress;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  /**
   * Takes eleven arguments in field order; a subclass must keep exactly this order, because
   * several share a type, such as the two MaterialButtons and the two AppCompatTextViews, and a
   * swap would still compile while wiring the wrong view.
   */
  protected UclfantasyFragmentLateOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCreateTeamAnyway, MaterialButton btnGoToPickTeam, ConstraintLayout clHeader, UclfantasyLayoutFantasyToolbarBinding incToolbar, UclfantasyItemNonStickySponsorBinding inlSponsorBanner, LinearLayout llBottomControls, NestedScrollView nsv, ProgressBar pgCreateTeamProgress, RecyclerView rvPlayers, AppCompatTextView tvLabel1, AppCompatTextView tvLabel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateTeamAnyway = btnCreateTeamAnyway;
    this.btnGoToPickTeam = btnGoToPickTeam;
    this.clHeader = clHeader;
    this.incToolbar = incToolbar;
    this.inlSponsorBanner = inlSponsorBanner;
    this.llBottomControls = llBottomControls;
    this.nsv = nsv;
    this.pgCreateTeamProgress = pgCreateTeamProgress;
    this.rvPlayers = rvPlayers;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @NonNull
  public static UclfantasyFragmentLateOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentLateOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached root view.
    return ViewDataBinding.<UclfantasyFragmentLateOnBoardingBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_late_on_boarding, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentLateOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentLateOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // it is also added to that parent.
    return ViewDataBinding.<UclfantasyFragmentLateOnBoardingBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_late_on_boarding, root, attachToRoot, component);
  }

  public static UclfantasyFragmentLateOnBoardingBinding bind(@NonNull View view) {
    // Binds an existing hierarchy whose root is expected to come from
    // uclfantasy_fragment_late_on_boarding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentLateOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through ViewDataBinding.bind keyed by the layout id and casts it to
    // this type.
    return (UclfantasyFragmentLateOnBoardingBinding)bind(component, view, R.layout.uclfantasy_fragment_late_on_boarding);
  }
}
