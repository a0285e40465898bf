/*
 * Declares fifteen typed view handles for uclfantasy_item_team_view_player_view, along with static
 * inflate and bind factories. The handles are two ConstraintLayouts, a FrameLayout, nine image
 * views and three text views. Each factory ends in ViewDataBinding with this layout id, which
 * creates the concrete subclass. That subclass finds the views by id and passes them to the
 * protected constructor, which stores them in final public fields. Nothing is set on the views in
 * this class.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_team_view_player_view.
 */
public abstract class UclfantasyItemTeamViewPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPlayerViewContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flPlayerViewContainer;

  @NonNull
  public final AppCompatImageView ivCaptain;

  @NonNull
  public final AppCompatImageView ivJersey;

  @NonNull
  public final AppCompatImageView ivMom;

  @NonNull
  public final AppCompatImageView ivPlaceholderJersey;

  @NonNull
  public final AppCompatImageView ivPlayerShadow;

  @NonNull
  public final AppCompatImageView ivPlayerStatus;

  @NonNull
  public final AppCompatImageView ivRecover;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatImageView ivSub;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * A concrete class must pass the views in exactly this parameter order. Same-typed neighbours,
   * such as the nine image views, would otherwise be swapped silently without any cast failure.
   */
  protected UclfantasyItemTeamViewPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPlayerViewContainer, ConstraintLayout clRoot, FrameLayout flPlayerViewContainer, AppCompatImageView ivCaptain, AppCompatImageView ivJersey, AppCompatImageView ivMom, AppCompatImageView ivPlaceholderJersey, AppCompatImageView ivPlayerShadow, AppCompatImageView ivPlayerStatus, AppCompatImageView ivRecover, AppCompatImageView ivRemove, AppCompatImageView ivSub, AppCompatTextView txtInfo, AppCompatTextView txtSubtitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlayerViewContainer = clPlayerViewContainer;
    this.clRoot = clRoot;
    this.flPlayerViewContainer = flPlayerViewContainer;
    this.ivCaptain = ivCaptain;
    this.ivJersey = ivJersey;
    this.ivMom = ivMom;
    this.ivPlaceholderJersey = ivPlaceholderJersey;
    this.ivPlayerShadow = ivPlayerShadow;
    this.ivPlayerStatus = ivPlayerStatus;
    this.ivRecover = ivRecover;
    this.ivRemove = ivRemove;
    this.ivSub = ivSub;
    this.txtInfo = txtInfo;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static UclfantasyItemTeamViewPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemTeamViewPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters, so the caller attaches getRoot()
    // itself.
    return ViewDataBinding.<UclfantasyItemTeamViewPlayerViewBinding>inflateInternal(inflater, R.layout.uclfantasy_item_team_view_player_view, null, false, component);
  }

  @NonNull
  public static UclfantasyItemTeamViewPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the overload below, called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemTeamViewPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to compute layout
    // parameters.
    return ViewDataBinding.<UclfantasyItemTeamViewPlayerViewBinding>inflateInternal(inflater, R.layout.uclfantasy_item_team_view_player_view, root, attachToRoot, component);
  }

  public static UclfantasyItemTeamViewPlayerViewBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemTeamViewPlayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (UclfantasyItemTeamViewPlayerViewBinding)bind(component, view, R.layout.uclfantasy_item_team_view_player_view);
  }
}
