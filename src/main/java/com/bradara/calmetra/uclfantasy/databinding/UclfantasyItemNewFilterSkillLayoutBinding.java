/*
 * Exposes the card, tick image and two text views of an item layout as public final fields, set
 * once by the protected constructor. Callers get an instance either by inflating the layout
 * resource through one of the inflate overloads or by wrapping an existing view with bind. Every
 * path ends in ViewDataBinding's inflateInternal or bind with this layout's id, and overloads
 * without a component pass DataBindingUtil's default.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle to the views of uclfantasy_item_new_filter_skill_layout.
 */
public abstract class UclfantasyItemNewFilterSkillLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPositionRoot;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView tvFullPositionText;

  @NonNull
  public final AppCompatTextView tvShortPositionText;

  /**
   * The view parameters follow the order in which the subclass casts them from its bindings array,
   * card first and short text last; the two text views share a type, so swapping them compiles but
   * exchanges the fields.
   */
  protected UclfantasyItemNewFilterSkillLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardPositionRoot, AppCompatImageView ivTick, AppCompatTextView tvFullPositionText, AppCompatTextView tvShortPositionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPositionRoot = cardPositionRoot;
    this.ivTick = ivTick;
    this.tvFullPositionText = tvFullPositionText;
    this.tvShortPositionText = tvShortPositionText;
  }

  @NonNull
  public static UclfantasyItemNewFilterSkillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this is the usual entry point when no custom component was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterSkillLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterSkillLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_skill_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterSkillLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterSkillLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is also added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<UclfantasyItemNewFilterSkillLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_skill_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemNewFilterSkillLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterSkillLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemNewFilterSkillLayoutBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_skill_layout);
  }
}
