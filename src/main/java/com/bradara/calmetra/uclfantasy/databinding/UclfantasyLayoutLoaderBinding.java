/*
 * Declares the typed handle to the loader layout. It exposes no view fields, so a caller gets only
 * the root view and the behaviour inherited from ViewDataBinding. Static inflate methods build the
 * layout from a LayoutInflater, detached or under a given parent, and bind methods wrap a view
 * already inflated from it. The overloads without a component take DataBindingUtil's default and
 * forward to the deprecated ones, which pass this layout's resource id.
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
 * Typed handle to the views of uclfantasy_layout_loader.
 */
public abstract class UclfantasyLayoutLoaderBinding extends ViewDataBinding {
  /**
   * Takes no views because the concrete subclass captures none besides the root.
   */
  protected UclfantasyLayoutLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UclfantasyLayoutLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutLoaderBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_loader, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params even when attachToRoot is false.
    return ViewDataBinding.<UclfantasyLayoutLoaderBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_loader, root, attachToRoot, component);
  }

  public static UclfantasyLayoutLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutLoaderBinding)bind(component, view, R.layout.uclfantasy_layout_loader);
  }
}
