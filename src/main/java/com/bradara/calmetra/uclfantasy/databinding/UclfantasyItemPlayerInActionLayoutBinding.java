/*
 * Declares the typed handle for uclfantasy_item_player_in_action_layout. Its only exposed member
 * is a nested binding for an included uclfantasy_item_team_view_player_view, not a plain view. The
 * static inflate and bind overloads resolve through ViewDataBinding with this layout id, and the
 * shorter forms add DataBindingUtil's default component. The concrete subclass builds the included
 * binding and passes it to the protected constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBinding;

/**
 * Typed handle to the views of uclfantasy_item_player_in_action_layout.
 */
public abstract class UclfantasyItemPlayerInActionLayoutBinding extends ViewDataBinding {
  /**
   * Gives access to the included layout's own views through that layout's binding type.
   */
  @NonNull
  public final UclfantasyItemTeamViewPlayerViewBinding incPlayerView;

  /**
   * Receives the nested binding that the subclass pulled from the mapped array.
   */
  protected UclfantasyItemPlayerInActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UclfantasyItemTeamViewPlayerViewBinding incPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incPlayerView = incPlayerView;
  }

  @NonNull
  public static UclfantasyItemPlayerInActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component. The included layout is inflated as
    // part of the same tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerInActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false for attachment, so the caller must attach the returned root.
    return ViewDataBinding.<UclfantasyItemPlayerInActionLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_in_action_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerInActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerInActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload and the one above differ only in that the component comes from the caller.
    return ViewDataBinding.<UclfantasyItemPlayerInActionLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_in_action_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerInActionLayoutBinding bind(@NonNull View view) {
    // Wraps an already-inflated tree, including its included part.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerInActionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of uclfantasy_item_player_in_action_layout. The base result is
    // cast to this type.
    return (UclfantasyItemPlayerInActionLayoutBinding)bind(component, view, R.layout.uclfantasy_item_player_in_action_layout);
  }
}
