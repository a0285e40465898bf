/*
 * Exposes the views of uclfantasy_fragment_home as final fields: a BottomNavigationView, a
 * FrameLayout, a plain View and the included loader layout, which is held as its own nested
 * binding rather than a View. Static inflate and bind factories produce an instance; each overload
 * lacking a component argument forwards to its deprecated variant with
 * DataBindingUtil.getDefaultComponent(), and that variant calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The subclass constructor locates the views and passes
 * them to the protected constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed handle to the views of uclfantasy_fragment_home.
 */
public abstract class UclfantasyFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnvHome;

  /**
   * Nested binding of the included uclfantasy_layout_loader; the subclass registers it as a
   * contained binding so invalidation, rebinds and lifecycle changes reach it.
   */
  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final FrameLayout navHostHome;

  @NonNull
  public final View viewDivider;

  protected UclfantasyFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bnvHome, UclfantasyLayoutLoaderBinding inclLoader, FrameLayout navHostHome, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnvHome = bnvHome;
    this.inclLoader = inclLoader;
    this.navHostHome = navHostHome;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static UclfantasyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller receives a detached root view.
    return ViewDataBinding.<UclfantasyFragmentHomeBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_home, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params for the inflated root view, and attachToRoot
    // decides whether the view is also added to that parent.
    return ViewDataBinding.<UclfantasyFragmentHomeBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_home, root, attachToRoot, component);
  }

  public static UclfantasyFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of uclfantasy_fragment_home; the binding is looked up by that
    // layout id and cast.
    return (UclfantasyFragmentHomeBinding)bind(component, view, R.layout.uclfantasy_fragment_home);
  }
}
