/*
 * Gives typed access to the team name screen's views, including the team name edit field, two
 * dividers and the toolbar and sponsor banner includes. Fields are filled only through the
 * protected constructor, which a concrete subclass calls with views taken from its slot array. The
 * inflate overloads build a new tree from uclfantasy_fragment_save_team_name, and the bind
 * overloads wrap an existing one. The short forms add DataBindingUtil's default component.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_save_team_name.
 */
public abstract class UclfantasyFragmentSaveTeamNameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Both dividers are typed as plain View, so only general View operations are available on them.
   */
  @NonNull
  public final View dividerColorAccent;

  @NonNull
  public final View dividerGrey;

  @NonNull
  public final AppCompatEditText edtTeamName;

  @NonNull
  public final UclfantasyLayoutFantasyToolbarBinding incToolbar;

  /**
   * This is a binding of the included sponsor banner layout. The banner's views are reached
   * through its fields.
   */
  @NonNull
  public final UclfantasyItemNonStickySponsorBinding inlSponsorBanner;

  @NonNull
  public final ProgressBar pgCreateTeamProgress;

  @NonNull
  public final AppCompatTextView tvMaxCharacter;

  @NonNull
  public final AppCompatTextView tvTopTips;

  /**
   * Argument order must match the subclass's call. That call takes dividerColorAccent from a
   * different slot than its place in this list suggests.
   */
  protected UclfantasyFragmentSaveTeamNameBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, ConstraintLayout clHeader, View dividerColorAccent, View dividerGrey, AppCompatEditText edtTeamName, UclfantasyLayoutFantasyToolbarBinding incToolbar, UclfantasyItemNonStickySponsorBinding inlSponsorBanner, ProgressBar pgCreateTeamProgress, AppCompatTextView tvMaxCharacter, AppCompatTextView tvTopTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clHeader = clHeader;
    this.dividerColorAccent = dividerColorAccent;
    this.dividerGrey = dividerGrey;
    this.edtTeamName = edtTeamName;
    this.incToolbar = incToolbar;
    this.inlSponsorBanner = inlSponsorBanner;
    this.pgCreateTeamProgress = pgCreateTeamProgress;
    this.tvMaxCharacter = tvMaxCharacter;
    this.tvTopTips = tvTopTips;
  }

  @NonNull
  public static UclfantasyFragmentSaveTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentSaveTeamNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root view itself.
    return ViewDataBinding.<UclfantasyFragmentSaveTeamNameBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_save_team_name, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentSaveTeamNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentSaveTeamNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is inflated against root, and it is added to root only when attachToRoot is true.
    return ViewDataBinding.<UclfantasyFragmentSaveTeamNameBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_save_team_name, root, attachToRoot, component);
  }

  public static UclfantasyFragmentSaveTeamNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentSaveTeamNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view through ViewDataBinding.bind with this layout's
    // id, then casts it to this type.
    return (UclfantasyFragmentSaveTeamNameBinding)bind(component, view, R.layout.uclfantasy_fragment_save_team_name);
  }
}
