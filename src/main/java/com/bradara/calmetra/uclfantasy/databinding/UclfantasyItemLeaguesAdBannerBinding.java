/*
 * Declares the single typed field of the leagues ad banner item, a FrameLayout, and the static
 * ways to inflate that layout or bind to a view from it. Overloads without a component hand the
 * default DataBindingComponent to the deprecated ones, which call inflateInternal or bind with
 * this layout's resource id. The field is final and set only through the constructor.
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

/**
 * Typed handle to the views of uclfantasy_item_leagues_ad_banner.
 */
public abstract class UclfantasyItemLeaguesAdBannerBinding extends ViewDataBinding {
  /**
   * Set once from the view the subclass found under fl_ad_root.
   */
  @NonNull
  public final FrameLayout flAdRoot;

  /**
   * Only one view is passed on, after the base class receives the component, root and observable
   * field count.
   */
  protected UclfantasyItemLeaguesAdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAdRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdRoot = flAdRoot;
  }

  @NonNull
  public static UclfantasyItemLeaguesAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguesAdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return ViewDataBinding.<UclfantasyItemLeaguesAdBannerBinding>inflateInternal(inflater, R.layout.uclfantasy_item_leagues_ad_banner, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeaguesAdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaguesAdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<UclfantasyItemLeaguesAdBannerBinding>inflateInternal(inflater, R.layout.uclfantasy_item_leagues_ad_banner, root, attachToRoot, component);
  }

  public static UclfantasyItemLeaguesAdBannerBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeaguesAdBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from this layout.
    return (UclfantasyItemLeaguesAdBannerBinding)bind(component, view, R.layout.uclfantasy_item_leagues_ad_banner);
  }
}
