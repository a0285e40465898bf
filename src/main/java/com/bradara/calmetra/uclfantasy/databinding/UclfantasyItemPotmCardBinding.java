/*
 * Typed handle to the potm card, holding the player image, the name and skill texts, and three
 * more text views for the two teams and the score. Static inflate overloads build a new view tree
 * from uclfantasy_item_potm_card. Static bind overloads wrap an existing tree. Every overload goes
 * through ViewDataBinding, which returns the generated subclass.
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

/**
 * Typed handle to the views of uclfantasy_item_potm_card.
 */
public abstract class UclfantasyItemPotmCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPlayerImage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSkill;

  @NonNull
  public final AppCompatTextView txtPlayerATeam;

  @NonNull
  public final AppCompatTextView txtPlayerHTeam;

  @NonNull
  public final AppCompatTextView txtTeamScore;

  /**
   * The Impl passes these six views in slot order 1 through 6 and 0 observed fields. Reordering
   * the parameters would require matching changes to the casts there.
   */
  protected UclfantasyItemPotmCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivPlayerImage, AppCompatTextView tvName, AppCompatTextView tvSkill, AppCompatTextView txtPlayerATeam, AppCompatTextView txtPlayerHTeam, AppCompatTextView txtTeamScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayerImage = ivPlayerImage;
    this.tvName = tvName;
    this.tvSkill = tvSkill;
    this.txtPlayerATeam = txtPlayerATeam;
    this.txtPlayerHTeam = txtPlayerHTeam;
    this.txtTeamScore = txtTeamScore;
  }

  @NonNull
  public static UclfantasyItemPotmCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default DataBindingComponent and delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPotmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose layout_ attributes are not
    // yet applied.
    return ViewDataBinding.<UclfantasyItemPotmCardBinding>inflateInternal(inflater, R.layout.uclfantasy_item_potm_card, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPotmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPotmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent, when present, determines the root's layout parameters. attachToRoot controls
    // whether the root is also added to it.
    return ViewDataBinding.<UclfantasyItemPotmCardBinding>inflateInternal(inflater, R.layout.uclfantasy_item_potm_card, root, attachToRoot, component);
  }

  public static UclfantasyItemPotmCardBinding bind(@NonNull View view) {
    // For a card view already inflated from this layout, this wraps it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPotmCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this card's layout id and casts it to the abstract type.
    return (UclfantasyItemPotmCardBinding)bind(component, view, R.layout.uclfantasy_item_potm_card);
  }
}
