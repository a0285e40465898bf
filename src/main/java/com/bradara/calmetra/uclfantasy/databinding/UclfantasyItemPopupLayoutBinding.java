/*
 * Abstract data-binding class for a single-text popup item whose text view uses the platform text1
 * id. The inflate and bind overloads all end in ViewDataBinding calls with this layout id, and
 * those calls build the concrete subclass that supplies the view. The overloads without a
 * component use the default component and delegate to the deprecated versions.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_popup_layout.
 */
public abstract class UclfantasyItemPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * text1 is the only view the subclass hands over; the root view reaches the base through _root.
   */
  protected UclfantasyItemPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static UclfantasyItemPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<UclfantasyItemPopupLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_popup_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemPopupLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_popup_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from uclfantasy_item_popup_layout.
    return (UclfantasyItemPopupLayoutBinding)bind(component, view, R.layout.uclfantasy_item_popup_layout);
  }
}
