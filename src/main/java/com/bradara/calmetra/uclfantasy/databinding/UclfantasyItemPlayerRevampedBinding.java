/*
 * Gives typed access to the one view with an id, a RecyclerView, in the
 * uclfantasy_item_player_revamped resource. Callers inflate the layout or bind an existing view
 * through the static methods. ViewDataBinding then builds the concrete subclass, which passes the
 * RecyclerView to the protected constructor. Filling the list is left to code outside this class.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_player_revamped.
 */
public abstract class UclfantasyItemPlayerRevampedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPlayerStats;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; rvPlayerStats is stored once and never
   * reassigned.
   */
  protected UclfantasyItemPlayerRevampedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPlayerStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlayerStats = rvPlayerStats;
  }

  @NonNull
  public static UclfantasyItemPlayerRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerRevampedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the tree is detached.
    return ViewDataBinding.<UclfantasyItemPlayerRevampedBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_revamped, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerRevampedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerRevampedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, attachToRoot and the component go straight to the library's inflation.
    return ViewDataBinding.<UclfantasyItemPlayerRevampedBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_revamped, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerRevampedBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerRevampedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds, and the result is cast to this type.
    return (UclfantasyItemPlayerRevampedBinding)bind(component, view, R.layout.uclfantasy_item_player_revamped);
  }
}
