/*
 * Declares the typed handle for a layout holding a single RecyclerView, exposed as rv. Instances
 * come from an inflate overload, which inflates the layout and builds the binding, or from bind on
 * a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil's default component.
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
 * Typed handle to the views of uclfantasy_rv_layout.
 */
public abstract class UclfantasyRvLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv arrives from slot 1 of the concrete class's bindings array. _localFieldCount is the number
   * of observed fields the base class tracks.
   */
  protected UclfantasyRvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static UclfantasyRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyRvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<UclfantasyRvLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_rv_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyRvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyRvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root as a child.
    return ViewDataBinding.<UclfantasyRvLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_rv_layout, root, attachToRoot, component);
  }

  public static UclfantasyRvLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyRvLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold, since the lookup is keyed by
    // this layout's id.
    return (UclfantasyRvLayoutBinding)bind(component, view, R.layout.uclfantasy_rv_layout);
  }
}
