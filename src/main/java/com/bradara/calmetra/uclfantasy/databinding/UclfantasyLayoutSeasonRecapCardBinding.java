/*
 * Gives typed access to the eight views of the uclfantasy_layout_season_recap_card layout, namely
 * two buttons, two image views, a LinearLayout and three text views. It also offers static
 * factories to inflate the layout or bind an existing view of it. No-component overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to their component-taking twins. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. All eight fields
 * are final and set in one constructor call, so they are ready when any factory returns.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_season_recap_card.
 */
public abstract class UclfantasyLayoutSeasonRecapCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSeeTutorial;

  @NonNull
  public final MaterialButton btnSomethingWrong;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTutorialImg;

  /**
   * A nested LinearLayout found by its id; it is not the binding's root.
   */
  @NonNull
  public final LinearLayout layoutMissOrFirstSeason;

  @NonNull
  public final AppCompatTextView tvSeasonTitle;

  @NonNull
  public final AppCompatTextView tvShowMyFirstSeason;

  @NonNull
  public final AppCompatTextView tvSubHeadingDesc;

  /**
   * The eight views arrive positionally, and each is stored in the field of the same name. A
   * subclass must pass them in exactly this order, because several share a type and a swap would
   * go unnoticed.
   */
  protected UclfantasyLayoutSeasonRecapCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSeeTutorial, MaterialButton btnSomethingWrong, AppCompatImageView ivClose, AppCompatImageView ivTutorialImg, LinearLayout layoutMissOrFirstSeason, AppCompatTextView tvSeasonTitle, AppCompatTextView tvShowMyFirstSeason, AppCompatTextView tvSubHeadingDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeTutorial = btnSeeTutorial;
    this.btnSomethingWrong = btnSomethingWrong;
    this.ivClose = ivClose;
    this.ivTutorialImg = ivTutorialImg;
    this.layoutMissOrFirstSeason = layoutMissOrFirstSeason;
    this.tvSeasonTitle = tvSeasonTitle;
    this.tvShowMyFirstSeason = tvShowMyFirstSeason;
    this.tvSubHeadingDesc = tvSubHeadingDesc;
  }

  @NonNull
  public static UclfantasyLayoutSeasonRecapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutSeasonRecapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached tree: there is no parent, and attachToRoot is false.
    return ViewDataBinding.<UclfantasyLayoutSeasonRecapCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_season_recap_card, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutSeasonRecapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutSeasonRecapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; with attachToRoot false, root only affects
    // layout params.
    return ViewDataBinding.<UclfantasyLayoutSeasonRecapCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_season_recap_card, root, attachToRoot, component);
  }

  public static UclfantasyLayoutSeasonRecapCardBinding bind(@NonNull View view) {
    // Fills in the default component and continues in the component-taking bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutSeasonRecapCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from uclfantasy_layout_season_recap_card, whose id is passed
    // to the lookup.
    return (UclfantasyLayoutSeasonRecapCardBinding)bind(component, view, R.layout.uclfantasy_layout_season_recap_card);
  }
}
