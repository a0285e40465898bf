/*
 * Gives typed access to the eight views of the uclfantasy_item_player_name_revamped resource: an
 * avatar card and image, a status image, a selected-recovery indicator and four text views.
 * Callers either inflate the layout through one of the inflate overloads or wrap an existing view
 * with bind. Either way ViewDataBinding creates the concrete subclass, which passes the views it
 * found to the protected constructor. Each field is final and assigned once there. cardAvatar is a
 * MaterialCardView rather than an AppCompat widget, so it exposes the card's own API.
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
 * Typed handle to the views of uclfantasy_item_player_name_revamped.
 */
public abstract class UclfantasyItemPlayerNameRevampedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAvatar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivPlayerStatus;

  @NonNull
  public final AppCompatImageView ivSelectedRecoveryIndicator;

  @NonNull
  public final AppCompatTextView txtPlayerATeam;

  @NonNull
  public final AppCompatTextView txtPlayerHTeam;

  @NonNull
  public final AppCompatTextView txtPlayerName;

  @NonNull
  public final AppCompatTextView txtPlayerV;

  /**
   * Receives the views in the same order the subclass casts them out of its bindings array;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected UclfantasyItemPlayerNameRevampedBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardAvatar, AppCompatImageView ivAvatar, AppCompatImageView ivPlayerStatus, AppCompatImageView ivSelectedRecoveryIndicator, AppCompatTextView txtPlayerATeam, AppCompatTextView txtPlayerHTeam, AppCompatTextView txtPlayerName, AppCompatTextView txtPlayerV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivPlayerStatus = ivPlayerStatus;
    this.ivSelectedRecoveryIndicator = ivSelectedRecoveryIndicator;
    this.txtPlayerATeam = txtPlayerATeam;
    this.txtPlayerHTeam = txtPlayerHTeam;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerV = txtPlayerV;
  }

  @NonNull
  public static UclfantasyItemPlayerNameRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default DataBindingComponent and delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerNameRevampedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned tree has no parent until
    // the caller adds it.
    return ViewDataBinding.<UclfantasyItemPlayerNameRevampedBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_name_revamped, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerNameRevampedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; when attachToRoot is true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerNameRevampedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values pass straight through, together with the given component,
    // to the library's inflation.
    return ViewDataBinding.<UclfantasyItemPlayerNameRevampedBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_name_revamped, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerNameRevampedBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerNameRevampedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the result is cast to
    // this abstract type.
    return (UclfantasyItemPlayerNameRevampedBinding)bind(component, view, R.layout.uclfantasy_item_player_name_revamped);
  }
}
