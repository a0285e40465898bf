/*
 * Holds the toolbar layout's menu button and MaterialToolbar in final fields, with static
 * factories to create or attach the binding. inflate ends in ViewDataBinding.inflateInternal and
 * bind in ViewDataBinding.bind, both with this layout's id. From that id the library builds the
 * concrete subclass, whose constructor passes the found views here. Overloads without a component
 * take DataBindingUtil.getDefaultComponent().
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed handle to the views of uclfantasy_layout_toolbar (the onboarding screen's toolbar).
 */
public abstract class UclfantasyLayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton iBtnMoreMenu;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass supplies both views ready-cast and passes 0 for _localFieldCount, the number of
   * observable fields.
   */
  protected UclfantasyLayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton iBtnMoreMenu, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iBtnMoreMenu = iBtnMoreMenu;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UclfantasyLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root stays detached and has no container layout params.
    return ViewDataBinding.<UclfantasyLayoutToolbarBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_toolbar, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<UclfantasyLayoutToolbarBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_toolbar, root, attachToRoot, component);
  }

  public static UclfantasyLayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from this layout id, so the result is an instance of this type.
    return (UclfantasyLayoutToolbarBinding)bind(component, view, R.layout.uclfantasy_layout_toolbar);
  }
}
