/*
 * Abstract handle for the editorial card layout, whose only exposed child is a ComposeView that
 * the constructor stores as a public final field. The inflate and bind overloads resolve a
 * component, using DataBindingUtil's default when none is passed. They then hand this layout's
 * resource id to ViewDataBinding and return the resulting concrete binding.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_ov_editorial_card.
 */
public abstract class UclfantasyLayoutOvEditorialCardBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets content on the ComposeView.
   */
  @NonNull
  public final ComposeView composeView;

  protected UclfantasyLayoutOvEditorialCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static UclfantasyLayoutOvEditorialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvEditorialCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent, not attached.
    return ViewDataBinding.<UclfantasyLayoutOvEditorialCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_editorial_card, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvEditorialCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvEditorialCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to the given parent during inflation.
    return ViewDataBinding.<UclfantasyLayoutOvEditorialCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_editorial_card, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvEditorialCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvEditorialCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating one; the cast expects a view from this layout.
    return (UclfantasyLayoutOvEditorialCardBinding)bind(component, view, R.layout.uclfantasy_layout_ov_editorial_card);
  }
}
