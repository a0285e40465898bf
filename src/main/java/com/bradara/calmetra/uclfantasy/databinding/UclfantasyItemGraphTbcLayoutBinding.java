/*
 * Exposes the three id'd views of uclfantasy_item_graph_tbc_layout as final, typed fields: two
 * divider views and a placeholder text view. The generated subclass assigns them once through the
 * protected constructor. The static inflate overloads inflate the layout by its resource id and
 * return the binding. The bind overloads wrap a view already inflated from it. The overloads
 * without a component pass the default component from DataBindingUtil to the deprecated ones.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_graph_tbc_layout.
 */
public abstract class UclfantasyItemGraphTbcLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomDividerUpper;

  @NonNull
  public final AppCompatTextView tvPhaseItemsPlaceholderText;

  /**
   * The subclass supplies these views from its binding slots 1, 2 and 3 in that order and passes 0
   * observed fields.
   */
  protected UclfantasyItemGraphTbcLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, View bottomDividerUpper, AppCompatTextView tvPhaseItemsPlaceholderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.bottomDividerUpper = bottomDividerUpper;
    this.tvPhaseItemsPlaceholderText = tvPhaseItemsPlaceholderText;
  }

  @NonNull
  public static UclfantasyItemGraphTbcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and its
    // root-element layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphTbcLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemGraphTbcLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_tbc_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemGraphTbcLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root. Passing false only uses root to
    // build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphTbcLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemGraphTbcLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_tbc_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemGraphTbcLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemGraphTbcLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemGraphTbcLayoutBinding)bind(component, view, R.layout.uclfantasy_item_graph_tbc_layout);
  }
}
