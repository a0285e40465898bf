/*
 * Exposes the single image view of the loading feature card and static factories that inflate that
 * layout or bind to an existing inflated copy. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with this layout's resource id and cast the result.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradara.calmetra.uclfantasy.R;

public abstract class UclfantasyLayoutFeatureCardLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImg;

  /**
   * The subclass shown passes 0 as the local field count and an image view already found under
   * _root.
   */
  public UclfantasyLayoutFeatureCardLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  /**
   * The view must be the root of the loading card layout for the cast in the two-argument bind to
   * succeed.
   */
  public static UclfantasyLayoutFeatureCardLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the card joins root right away or only borrows its LayoutParams.
   */
  @NonNull
  public static UclfantasyLayoutFeatureCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutFeatureCardLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardLoadingBinding)bind(component, view, R.layout.uclfantasy_layout_feature_card_loading);
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFeatureCardLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardLoadingBinding)inflateInternal(inflater, R.layout.uclfantasy_layout_feature_card_loading, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the card's root keeps no parent-derived LayoutParams until it is
   * added to a container.
   */
  @NonNull
  public static UclfantasyLayoutFeatureCardLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFeatureCardLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardLoadingBinding)inflateInternal(inflater, R.layout.uclfantasy_layout_feature_card_loading, null, false, component);
  }
}
