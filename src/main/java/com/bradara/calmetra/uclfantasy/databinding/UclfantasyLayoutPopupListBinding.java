/*
 * Gives typed access to the single ListView of the uclfantasy_layout_popup_list layout and offers
 * static inflate and bind factories for it. Each overload that takes no component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id and
 * returns the result as this type.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_popup_list.
 */
public abstract class UclfantasyLayoutPopupListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  /**
   * Sets listView once; it stays final for the life of the binding.
   */
  protected UclfantasyLayoutPopupListBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static UclfantasyLayoutPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutPopupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and its
    // layout params are not resolved against a parent.
    return ViewDataBinding.<UclfantasyLayoutPopupListBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_popup_list, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutPopupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutPopupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only informs
    // layout params.
    return ViewDataBinding.<UclfantasyLayoutPopupListBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_popup_list, root, attachToRoot, component);
  }

  public static UclfantasyLayoutPopupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutPopupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from uclfantasy_layout_popup_list, because that layout id is
    // passed to bind.
    return (UclfantasyLayoutPopupListBinding)bind(component, view, R.layout.uclfantasy_layout_popup_list);
  }
}
