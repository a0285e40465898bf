/*
 * Gives typed, final references to the seven id'd views of uclfantasy_item_graph_points_layout.
 * The protected constructor fills them once, called by the generated subclass after it maps the
 * view tree. The static inflate overloads inflate this layout through inflateInternal and return
 * the binding. bind instead wraps a view that already holds the layout. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(),
 * so both forms end in the same library call.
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
 * Typed handle to the views of uclfantasy_item_graph_points_layout.
 */
public abstract class UclfantasyItemGraphPointsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomDividerUpper;

  @NonNull
  public final View colorDividerTop;

  @NonNull
  public final AppCompatTextView dividerTop;

  @NonNull
  public final AppCompatImageView imgATeamUrl;

  @NonNull
  public final AppCompatImageView ivNoPoints;

  @NonNull
  public final AppCompatTextView txtPoint;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the views in the order of its slots 1
   * to 7. Reordering these parameters therefore requires reordering the casts there as well.
   */
  protected UclfantasyItemGraphPointsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, View bottomDividerUpper, View colorDividerTop, AppCompatTextView dividerTop, AppCompatImageView imgATeamUrl, AppCompatImageView ivNoPoints, AppCompatTextView txtPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.bottomDividerUpper = bottomDividerUpper;
    this.colorDividerTop = colorDividerTop;
    this.dividerTop = dividerTop;
    this.imgATeamUrl = imgATeamUrl;
    this.ivNoPoints = ivNoPoints;
    this.txtPoint = txtPoint;
  }

  @NonNull
  public static UclfantasyItemGraphPointsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout params declared on the root element.
    return ViewDataBinding.<UclfantasyItemGraphPointsLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_points_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemGraphPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the root's layout params are resolved against root but the view
    // is not added. When it is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemGraphPointsLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_points_layout, root, attachToRoot, component);
  }

  /**
   * The view should be the root of an inflated uclfantasy_item_graph_points_layout. The result of
   * the library bind is cast to this type.
   */
  public static UclfantasyItemGraphPointsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemGraphPointsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemGraphPointsLayoutBinding)bind(component, view, R.layout.uclfantasy_item_graph_points_layout);
  }
}
