/*
 * Declares the playing-11 screen's typed view fields and the static entry points that create or
 * find a binding for that layout. Subclasses resolve the views and pass them to the protected
 * constructor, which only stores them. The inflate overloads without a component use
 * DataBindingUtil's default component and call the deprecated overloads. Those hand the layout
 * resource to ViewDataBinding.inflateInternal. bind looks up the binding for an existing view and
 * casts it to this type.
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_playing_11.
 */
public abstract class UclfantasyFragmentPlaying11Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final UclfantasyLayoutFantasyToolbarBinding incToolbar;

  @NonNull
  public final UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter;

  @NonNull
  public final AppCompatImageView ivPitchBanner;

  @NonNull
  public final ProgressBar pgCreateTeamProgress;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TeamView teamView;

  @NonNull
  public final AppCompatTextView tvTopTips;

  protected UclfantasyFragmentPlaying11Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, UclfantasyLayoutFantasyToolbarBinding incToolbar, UclfantasyMyTeamFilterLayoutBinding inclMyTeamFilter, AppCompatImageView ivPitchBanner, ProgressBar pgCreateTeamProgress, SwipeRefreshLayout srlRefresh, TeamView teamView, AppCompatTextView tvTopTips) {
    // The local observable field count goes to the superclass unchanged; each view field is final
    // and assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.incToolbar = incToolbar;
    this.inclMyTeamFilter = inclMyTeamFilter;
    this.ivPitchBanner = ivPitchBanner;
    this.pgCreateTeamProgress = pgCreateTeamProgress;
    this.srlRefresh = srlRefresh;
    this.teamView = teamView;
    this.tvTopTips = tvTopTips;
  }

  @NonNull
  public static UclfantasyFragmentPlaying11Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentPlaying11Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<UclfantasyFragmentPlaying11Binding>inflateInternal(inflater, R.layout.uclfantasy_fragment_playing_11, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentPlaying11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the root is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentPlaying11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentPlaying11Binding>inflateInternal(inflater, R.layout.uclfantasy_fragment_playing_11, root, attachToRoot, component);
  }

  public static UclfantasyFragmentPlaying11Binding bind(@NonNull View view) {
    // view must be the root of an already inflated uclfantasy_fragment_playing_11 tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentPlaying11Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding registered for this layout id is this class or a
    // subclass of it.
    return (UclfantasyFragmentPlaying11Binding)bind(component, view, R.layout.uclfantasy_fragment_playing_11);
  }
}
