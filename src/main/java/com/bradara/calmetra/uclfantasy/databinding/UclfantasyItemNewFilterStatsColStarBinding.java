/*
 * Exposes the frame and rating bar of the star column item as typed fields. The binding is built
 * in one of two ways: by inflating the layout, or by binding a view already inflated from it. The
 * overloads without a component argument look up DataBindingUtil's default component and pass it
 * to their deprecated twin, which calls into ViewDataBinding with this layout's id.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_new_filter_stats_col_star.
 */
public abstract class UclfantasyItemNewFilterStatsColStarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRatingChild;

  @NonNull
  public final RatingBar rating;

  /**
   * Subclasses locate both views and pass them in; the local field count goes to ViewDataBinding
   * as given.
   */
  protected UclfantasyItemNewFilterStatsColStarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRatingChild, RatingBar rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRatingChild = flRatingChild;
    this.rating = rating;
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterStatsColStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root comes back detached and without layout params from a
    // parent.
    return ViewDataBinding.<UclfantasyItemNewFilterStatsColStarBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_stats_col_star, null, false, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterStatsColStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the root is added to that parent before the
    // binding is returned.
    return ViewDataBinding.<UclfantasyItemNewFilterStatsColStarBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_stats_col_star, root, attachToRoot, component);
  }

  public static UclfantasyItemNewFilterStatsColStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterStatsColStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides the binding class, which is what lets the cast hold.
    return (UclfantasyItemNewFilterStatsColStarBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_stats_col_star);
  }
}
