/*
 * Creates a binding for the view-more item. The class exposes no view fields, so only the root
 * from ViewDataBinding is reachable through it. The inflate and bind overloads without a component
 * add DataBindingUtil's default one and call the deprecated forms, which pass this layout's id to
 * ViewDataBinding.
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
 * Typed handle to the views of uclfantasy_item_ov_potm_view_more_layout.
 */
public abstract class UclfantasyItemOvPotmViewMoreLayoutBinding extends ViewDataBinding {
  /**
   * There are no views to store; only the component, root and local field count go to
   * ViewDataBinding.
   */
  protected UclfantasyItemOvPotmViewMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UclfantasyItemOvPotmViewMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemOvPotmViewMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<UclfantasyItemOvPotmViewMoreLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_ov_potm_view_more_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemOvPotmViewMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemOvPotmViewMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<UclfantasyItemOvPotmViewMoreLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_ov_potm_view_more_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemOvPotmViewMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemOvPotmViewMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chosen here decides the class built, so the cast holds.
    return (UclfantasyItemOvPotmViewMoreLayoutBinding)bind(component, view, R.layout.uclfantasy_item_ov_potm_view_more_layout);
  }
}
