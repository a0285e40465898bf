/*
 * Holds typed references to the eighteen views with ids in the league settings layout. They
 * include a collapsing toolbar, an editable name field with its done label and underline, a
 * members RecyclerView, a ProgressBar and several text views and plain Views. Static factories
 * either inflate R.layout.uclfantasy_league_settings_fragment through
 * ViewDataBinding.inflateInternal or wrap a root that already exists through the library's bind by
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones. The generated subclass supplies every view once through the constructor,
 * and the public final fields never change afterwards.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_league_settings_fragment.
 */
public abstract class UclfantasyLeagueSettingsFragmentBinding extends ViewDataBinding {
  /**
   * Declaration order here matches the constructor's parameter order and the slot numbers 1 to 18
   * used by the implementation.
   */
  @NonNull
  public final MaterialButton btnInviteYourFriends;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The editable name input, distinct from tvLeagueName, which is a read-only AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText edtLeagueName;

  @NonNull
  public final FrameLayout flDeleteLeague;

  @NonNull
  public final AppCompatImageButton iBtnEdit;

  /**
   * Typed as ProgressBar, so the view with id incl_loader is a plain view here, not a nested
   * binding.
   */
  @NonNull
  public final ProgressBar inclLoader;

  @NonNull
  public final AppCompatImageView ivOvHeaderBackground;

  /**
   * Only the RecyclerView is exposed. Its adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as plain View, like viewUnderline and viewUnderlineEdt, so only base View methods are
   * available.
   */
  @NonNull
  public final View toolbarHeightView;

  @NonNull
  public final AppCompatTextView tvDeleteLeague;

  @NonNull
  public final AppCompatTextView tvEdtDone;

  @NonNull
  public final AppCompatTextView tvLabelLeagueName;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  @NonNull
  public final AppCompatTextView tvLeaveLeague;

  @NonNull
  public final AppCompatTextView tvMembersCount;

  @NonNull
  public final View viewUnderline;

  @NonNull
  public final View viewUnderlineEdt;

  /**
   * Only the subclass calls this, with its bindings array cast into this parameter order. Swapping
   * two parameters of the same type, such as the AppCompatTextViews, would compile but attach
   * fields to the wrong views. _localFieldCount is the number of observed fields.
   */
  protected UclfantasyLeagueSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnInviteYourFriends, CollapsingToolbarLayout collapsingToolbar, AppCompatEditText edtLeagueName, FrameLayout flDeleteLeague, AppCompatImageButton iBtnEdit, ProgressBar inclLoader, AppCompatImageView ivOvHeaderBackground, RecyclerView rvMembers, MaterialToolbar toolbar, View toolbarHeightView, AppCompatTextView tvDeleteLeague, AppCompatTextView tvEdtDone, AppCompatTextView tvLabelLeagueName, AppCompatTextView tvLeagueName, AppCompatTextView tvLeaveLeague, AppCompatTextView tvMembersCount, View viewUnderline, View viewUnderlineEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteYourFriends = btnInviteYourFriends;
    this.collapsingToolbar = collapsingToolbar;
    this.edtLeagueName = edtLeagueName;
    this.flDeleteLeague = flDeleteLeague;
    this.iBtnEdit = iBtnEdit;
    this.inclLoader = inclLoader;
    this.ivOvHeaderBackground = ivOvHeaderBackground;
    this.rvMembers = rvMembers;
    this.toolbar = toolbar;
    this.toolbarHeightView = toolbarHeightView;
    this.tvDeleteLeague = tvDeleteLeague;
    this.tvEdtDone = tvEdtDone;
    this.tvLabelLeagueName = tvLabelLeagueName;
    this.tvLeagueName = tvLeagueName;
    this.tvLeaveLeague = tvLeaveLeague;
    this.tvMembersCount = tvMembersCount;
    this.viewUnderline = viewUnderline;
    this.viewUnderlineEdt = viewUnderlineEdt;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root has no container layout params.
   */
  @NonNull
  public static UclfantasyLeagueSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLeagueSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root detached, and the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<UclfantasyLeagueSettingsFragmentBinding>inflateInternal(inflater, R.layout.uclfantasy_league_settings_fragment, null, false, component);
  }

  /**
   * A non-null root provides layout params, and attachToRoot decides whether the inflated view is
   * also added to root.
   */
  @NonNull
  public static UclfantasyLeagueSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLeagueSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLeagueSettingsFragmentBinding>inflateInternal(inflater, R.layout.uclfantasy_league_settings_fragment, root, attachToRoot, component);
  }

  /**
   * Reuses a root already inflated from this layout instead of inflating again. The cast on the
   * result depends on that.
   */
  public static UclfantasyLeagueSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLeagueSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLeagueSettingsFragmentBinding)bind(component, view, R.layout.uclfantasy_league_settings_fragment);
  }
}
