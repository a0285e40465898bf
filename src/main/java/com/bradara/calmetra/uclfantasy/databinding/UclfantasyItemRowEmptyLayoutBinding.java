/*
 * Binding type for the empty row layout. It declares no view fields, so callers use it only for
 * the root view it inflates or wraps. The static inflate and bind overloads all resolve through
 * ViewDataBinding by the layout id uclfantasy_item_row_empty_layout.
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

/**
 * Typed handle to the views of uclfantasy_item_row_empty_layout.
 */
public abstract class UclfantasyItemRowEmptyLayoutBinding extends ViewDataBinding {
  /**
   * No views are passed in because the layout exposes none with ids. Only the component, root and
   * field count reach the base class.
   */
  protected UclfantasyItemRowEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UclfantasyItemRowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default DataBindingComponent and defers.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemRowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root is returned detached and its layout_ parameters are
    // unresolved.
    return ViewDataBinding.<UclfantasyItemRowEmptyLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_row_empty_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemRowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the caller's parent and flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemRowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout parameters, and attachToRoot decides whether the root is
    // added to it.
    return ViewDataBinding.<UclfantasyItemRowEmptyLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_row_empty_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemRowEmptyLayoutBinding bind(@NonNull View view) {
    // For an existing view from this layout, this wraps it rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemRowEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by this layout id, then cast to the abstract type.
    return (UclfantasyItemRowEmptyLayoutBinding)bind(component, view, R.layout.uclfantasy_item_row_empty_layout);
  }
}
