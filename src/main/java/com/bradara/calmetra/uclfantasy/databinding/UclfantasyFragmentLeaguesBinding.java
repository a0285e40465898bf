/*
 * Exposes four views of the leagues fragment layout as final fields, set once by a protected
 * constructor that only subclasses can call. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or the library bind with R.layout.uclfantasy_fragment_leagues.
 * The overloads that take no component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed handle to the views of uclfantasy_fragment_leagues.
 */
public abstract class UclfantasyFragmentLeaguesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imgBtnToolbarMenu;

  @NonNull
  public final RecyclerView rvLeagues;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The concrete binding passes 0 local fields and the four views in this parameter order.
   */
  protected UclfantasyFragmentLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton imgBtnToolbarMenu, RecyclerView rvLeagues, SwipeRefreshLayout srl, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnToolbarMenu = imgBtnToolbarMenu;
    this.rvLeagues = rvLeagues;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UclfantasyFragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<UclfantasyFragmentLeaguesBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_leagues, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<UclfantasyFragmentLeaguesBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_leagues, root, attachToRoot, component);
  }

  public static UclfantasyFragmentLeaguesBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentLeaguesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the leagues layout, because the result is cast to this binding type.
    return (UclfantasyFragmentLeaguesBinding)bind(component, view, R.layout.uclfantasy_fragment_leagues);
  }
}
