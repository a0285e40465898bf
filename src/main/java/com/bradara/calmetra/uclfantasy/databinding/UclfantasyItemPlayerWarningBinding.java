/*
 * Abstract data-binding class for a player card item with an avatar card, three images and seven
 * text views. Callers create it through the inflate overloads or attach it to an existing root
 * with bind. Each path ends at the ViewDataBinding base, which builds the concrete subclass and
 * passes the eleven views into the protected constructor in a fixed order. Overloads without a
 * component fetch the default component and forward to the deprecated variants.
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
 * Typed handle to the views of uclfantasy_item_player_warning.
 */
public abstract class UclfantasyItemPlayerWarningBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAvatar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivQualifiedIcon;

  @NonNull
  public final AppCompatImageView ivSelectedRecoveryIndicator;

  @NonNull
  public final AppCompatTextView txtPlayerATeam;

  @NonNull
  public final AppCompatTextView txtPlayerHTeam;

  @NonNull
  public final AppCompatTextView txtPlayerName;

  @NonNull
  public final AppCompatTextView txtPlayerPrice;

  @NonNull
  public final AppCompatTextView txtPlayerSkill;

  @NonNull
  public final AppCompatTextView txtPlayerSortBy;

  @NonNull
  public final AppCompatTextView txtPlayerV;

  /**
   * Parameter order must match the order in which the subclass casts its bindings slots; swapping
   * two views of the same type, such as the image views, would compile but show data in the wrong
   * place.
   */
  protected UclfantasyItemPlayerWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardAvatar, AppCompatImageView ivAvatar, AppCompatImageView ivQualifiedIcon, AppCompatImageView ivSelectedRecoveryIndicator, AppCompatTextView txtPlayerATeam, AppCompatTextView txtPlayerHTeam, AppCompatTextView txtPlayerName, AppCompatTextView txtPlayerPrice, AppCompatTextView txtPlayerSkill, AppCompatTextView txtPlayerSortBy, AppCompatTextView txtPlayerV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivQualifiedIcon = ivQualifiedIcon;
    this.ivSelectedRecoveryIndicator = ivSelectedRecoveryIndicator;
    this.txtPlayerATeam = txtPlayerATeam;
    this.txtPlayerHTeam = txtPlayerHTeam;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerPrice = txtPlayerPrice;
    this.txtPlayerSkill = txtPlayerSkill;
    this.txtPlayerSortBy = txtPlayerSortBy;
    this.txtPlayerV = txtPlayerV;
  }

  @NonNull
  public static UclfantasyItemPlayerWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout attributes get no parent params; the ViewGroup overload
    // supplies them for list rows.
    return ViewDataBinding.<UclfantasyItemPlayerWarningBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_warning, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root set and attachToRoot false, root only provides layout params, leaving the adapter
    // to add the row.
    return ViewDataBinding.<UclfantasyItemPlayerWarningBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_warning, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerWarningBinding bind(@NonNull View view) {
    // getDefaultComponent may be null when no default was set, and the deprecated overload accepts
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from uclfantasy_item_player_warning.
    return (UclfantasyItemPlayerWarningBinding)bind(component, view, R.layout.uclfantasy_item_player_warning);
  }
}
