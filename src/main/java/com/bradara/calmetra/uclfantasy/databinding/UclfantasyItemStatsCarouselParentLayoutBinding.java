/*
 * Declares the typed handles for uclfantasy_item_stats_carousel_parent_layout, along with static
 * inflate and bind factories. The handles are a MaterialButton, a RecyclerView and a title text
 * view. The factories route through ViewDataBinding with this layout id to build the concrete
 * subclass. That subclass's constructor passes the views it found into the protected constructor
 * here.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_item_stats_carousel_parent_layout.
 */
public abstract class UclfantasyItemStatsCarouselParentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnShowMore;

  /**
   * Only the view is held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStatsItemList;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount counts observable fields; the concrete class passes 0.
   */
  protected UclfantasyItemStatsCarouselParentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnShowMore, RecyclerView rvStatsItemList, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowMore = btnShowMore;
    this.rvStatsItemList = rvStatsItemList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyItemStatsCarouselParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemStatsCarouselParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<UclfantasyItemStatsCarouselParentLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_stats_carousel_parent_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemStatsCarouselParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemStatsCarouselParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<UclfantasyItemStatsCarouselParentLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_stats_carousel_parent_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemStatsCarouselParentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemStatsCarouselParentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Must be given the root view of this layout, since the result is cast to this type.
    return (UclfantasyItemStatsCarouselParentLayoutBinding)bind(component, view, R.layout.uclfantasy_item_stats_carousel_parent_layout);
  }
}
