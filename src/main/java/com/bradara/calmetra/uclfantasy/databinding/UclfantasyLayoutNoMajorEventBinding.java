/*
 * Abstract handle for the no-major-event layout, which exposes no child views and keeps only the
 * root through ViewDataBinding. Its static inflate and bind overloads use the default
 * DataBindingUtil component when none is given. They then inflate or wrap the layout resource
 * through ViewDataBinding and return the concrete binding cast to this type.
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
 * Typed handle to the views of uclfantasy_layout_no_major_event.
 */
public abstract class UclfantasyLayoutNoMajorEventBinding extends ViewDataBinding {
  /**
   * No view parameters follow the field count, because this layout hands no id-tagged children
   * down.
   */
  protected UclfantasyLayoutNoMajorEventBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UclfantasyLayoutNoMajorEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutNoMajorEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached root; use the overload that takes a parent to get layout parameters
    // from a container.
    return ViewDataBinding.<UclfantasyLayoutNoMajorEventBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_no_major_event, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutNoMajorEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutNoMajorEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutNoMajorEventBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_no_major_event, root, attachToRoot, component);
  }

  public static UclfantasyLayoutNoMajorEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutNoMajorEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating one; the cast assumes it was built
    // from this layout.
    return (UclfantasyLayoutNoMajorEventBinding)bind(component, view, R.layout.uclfantasy_layout_no_major_event);
  }
}
