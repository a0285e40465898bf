/*
 * Exposes the five views with ids in the my-team filter layout: a MaterialCardView, two
 * AppCompatImageViews, an inner LinearLayout and a plain divider View. Static factories either
 * inflate R.layout.uclfantasy_my_team_filter_layout through ViewDataBinding.inflateInternal or
 * wrap an inflated root through the library's bind by layout id. Overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The generated
 * subclass supplies the views once through the constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle to the views of uclfantasy_my_team_filter_layout.
 */
public abstract class UclfantasyMyTeamFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardFilterView;

  @NonNull
  public final AppCompatImageView ivFilter;

  /**
   * A separate view from ivFilter. Nothing in this binding toggles either one, so callers manage
   * their visibility.
   */
  @NonNull
  public final AppCompatImageView ivFilterApplied;

  /**
   * An inner LinearLayout with its own id, not the layout root. The root, also a LinearLayout, is
   * held only by the subclass.
   */
  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters arrive in slot order 1 to 5 from the subclass's bindings array, and
   * _localFieldCount is the number of observed fields.
   */
  protected UclfantasyMyTeamFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardFilterView, AppCompatImageView ivFilter, AppCompatImageView ivFilterApplied, LinearLayout llFilterView, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFilterView = cardFilterView;
    this.ivFilter = ivFilter;
    this.ivFilterApplied = ivFilterApplied;
    this.llFilterView = llFilterView;
    this.viewDivider = viewDivider;
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so no parent layout params are
   * applied.
   */
  @NonNull
  public static UclfantasyMyTeamFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyMyTeamFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller owns adding getRoot() to a view hierarchy.
    return ViewDataBinding.<UclfantasyMyTeamFilterLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_my_team_filter_layout, null, false, component);
  }

  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the inflated view is
   * also added to root.
   */
  @NonNull
  public static UclfantasyMyTeamFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyMyTeamFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyMyTeamFilterLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_my_team_filter_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast on the result depends on that.
   */
  public static UclfantasyMyTeamFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyMyTeamFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyMyTeamFilterLayoutBinding)bind(component, view, R.layout.uclfantasy_my_team_filter_layout);
  }
}
