/*
 * Declares the typed handle for uclfantasy_item_ov_team_card_player. It exposes the avatar card
 * and image, a status image, and the name and status text views. The inflate and bind overloads
 * are the only way to get an instance: they pass this layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and the shorter forms add DataBindingUtil's default component. The
 * subclass that those calls create passes the located views up through the protected constructor.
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
 * Typed handle to the views of uclfantasy_item_ov_team_card_player.
 */
public abstract class UclfantasyItemOvTeamCardPlayerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAvatar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivPlayerStatus;

  @NonNull
  public final AppCompatTextView txtPlayerName;

  @NonNull
  public final AppCompatTextView txtPlayerStatus;

  /**
   * The parameters are stored in the same order the subclass casts them. Each parameter is marked
   * non-null because every one of these views has an id in the layout.
   */
  protected UclfantasyItemOvTeamCardPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardAvatar, AppCompatImageView ivAvatar, AppCompatImageView ivPlayerStatus, AppCompatTextView txtPlayerName, AppCompatTextView txtPlayerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivPlayerStatus = ivPlayerStatus;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerStatus = txtPlayerStatus;
  }

  @NonNull
  public static UclfantasyItemOvTeamCardPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that has no parent. The root's layout attributes are applied only once the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemOvTeamCardPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, whatever component is passed.
    return ViewDataBinding.<UclfantasyItemOvTeamCardPlayerBinding>inflateInternal(inflater, R.layout.uclfantasy_item_ov_team_card_player, null, false, component);
  }

  @NonNull
  public static UclfantasyItemOvTeamCardPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass false for attachToRoot when the owner adds the view itself. Otherwise the view is added
    // to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemOvTeamCardPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both the root and the attach choice come from the caller; this method and the overload above
    // differ only in that the component is also passed in.
    return ViewDataBinding.<UclfantasyItemOvTeamCardPlayerBinding>inflateInternal(inflater, R.layout.uclfantasy_item_ov_team_card_player, root, attachToRoot, component);
  }

  public static UclfantasyItemOvTeamCardPlayerBinding bind(@NonNull View view) {
    // Binds a tree that was inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemOvTeamCardPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a uclfantasy_item_ov_team_card_player tree. The base
    // result is cast to this type.
    return (UclfantasyItemOvTeamCardPlayerBinding)bind(component, view, R.layout.uclfantasy_item_ov_team_card_player);
  }
}
