/*
 * Declares typed fields for the six views of the reactivate or rejoin item: three MaterialButtons,
 * a tooltip image and two text views. It also declares the static entry points that inflate that
 * layout or attach to a view already inflated from it. Overloads without a component forward the
 * default DataBindingComponent to their deprecated counterparts, which call inflateInternal or
 * bind with this layout's resource id. Callers reach the views only through these final fields,
 * which the subclass fills in its constructor.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_item_league_reactivate_rejoin.
 */
public abstract class UclfantasyItemLeagueReactivateRejoinBinding extends ViewDataBinding {
  /**
   * Each field is final and filled once from the subclass constructor, so the views cannot be
   * swapped after construction.
   */
  @NonNull
  public final MaterialButton btnDeleteLeague;

  @NonNull
  public final MaterialButton btnIgnoreLeague;

  @NonNull
  public final MaterialButton btnRejoinReactivateLeague;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final AppCompatTextView tvLeagueDesc;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  /**
   * Views arrive in declaration order, buttons first. The subclass's casts must follow this same
   * order, or a view would land in the wrong field.
   */
  protected UclfantasyItemLeagueReactivateRejoinBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDeleteLeague, MaterialButton btnIgnoreLeague, MaterialButton btnRejoinReactivateLeague, AppCompatImageView ivTooltip, AppCompatTextView tvLeagueDesc, AppCompatTextView tvLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteLeague = btnDeleteLeague;
    this.btnIgnoreLeague = btnIgnoreLeague;
    this.btnRejoinReactivateLeague = btnRejoinReactivateLeague;
    this.ivTooltip = ivTooltip;
    this.tvLeagueDesc = tvLeagueDesc;
    this.tvLeagueName = tvLeagueName;
  }

  @NonNull
  public static UclfantasyItemLeagueReactivateRejoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueReactivateRejoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the root's layout_ attributes are not applied,
    // because LayoutInflater has no parent to build LayoutParams from.
    return ViewDataBinding.<UclfantasyItemLeagueReactivateRejoinBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_reactivate_rejoin, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeagueReactivateRejoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueReactivateRejoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view joins root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<UclfantasyItemLeagueReactivateRejoinBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_reactivate_rejoin, root, attachToRoot, component);
  }

  public static UclfantasyItemLeagueReactivateRejoinBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeagueReactivateRejoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose root came from this layout.
    return (UclfantasyItemLeagueReactivateRejoinBinding)bind(component, view, R.layout.uclfantasy_item_league_reactivate_rejoin);
  }
}
