/*
 * Declares the typed handle for uclfantasy_item_ov_promo_card, which holds its promo image and its
 * two text views, plus the static methods that produce it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind. The shorter overloads only add DataBindingUtil's default component. The
 * concrete subclass finds the views and passes them to the protected constructor, so the public
 * fields are set once and never change.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_ov_promo_card.
 */
public abstract class UclfantasyItemOvPromoCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPromoImage;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes views that the subclass has already found and cast. _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected UclfantasyItemOvPromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivPromoImage, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPromoImage = ivPromoImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyItemOvPromoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemOvPromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach flag mean the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<UclfantasyItemOvPromoCardBinding>inflateInternal(inflater, R.layout.uclfantasy_item_ov_promo_card, null, false, component);
  }

  @NonNull
  public static UclfantasyItemOvPromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemOvPromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<UclfantasyItemOvPromoCardBinding>inflateInternal(inflater, R.layout.uclfantasy_item_ov_promo_card, root, attachToRoot, component);
  }

  public static UclfantasyItemOvPromoCardBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemOvPromoCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a uclfantasy_item_ov_promo_card tree. The base result is cast
    // to this type.
    return (UclfantasyItemOvPromoCardBinding)bind(component, view, R.layout.uclfantasy_item_ov_promo_card);
  }
}
