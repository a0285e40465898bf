/*
 * Exposes the match-day carousel item's four id-bearing views: a data container, date and label
 * texts, and an indicator view. It also offers static factories that inflate or bind that layout.
 * Each factory hands off to the data binding library, which creates the concrete subclass and
 * passes the looked-up views through the protected constructor. The overloads without a component
 * use the default one.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_mt_match_day_carousel_default.
 */
public abstract class UclfantasyItemMtMatchDayCarouselDefaultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMdCarouselData;

  @NonNull
  public final AppCompatTextView tvMatchDayDate;

  @NonNull
  public final AppCompatTextView tvMatchDayLabel;

  /**
   * A plain View, so only View-level calls such as visibility or background apply without a cast.
   */
  @NonNull
  public final View viewMdCarouselIndicator;

  protected UclfantasyItemMtMatchDayCarouselDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMdCarouselData, AppCompatTextView tvMatchDayDate, AppCompatTextView tvMatchDayLabel, View viewMdCarouselIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMdCarouselData = llMdCarouselData;
    this.tvMatchDayDate = tvMatchDayDate;
    this.tvMatchDayLabel = tvMatchDayLabel;
    this.viewMdCarouselIndicator = viewMdCarouselIndicator;
  }

  @NonNull
  public static UclfantasyItemMtMatchDayCarouselDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMtMatchDayCarouselDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the item comes back detached and its root layout_
    // attributes are ignored.
    return ViewDataBinding.<UclfantasyItemMtMatchDayCarouselDefaultBinding>inflateInternal(inflater, R.layout.uclfantasy_item_mt_match_day_carousel_default, null, false, component);
  }

  @NonNull
  public static UclfantasyItemMtMatchDayCarouselDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass the parent with false to get its layout params without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMtMatchDayCarouselDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is also added to root.
    return ViewDataBinding.<UclfantasyItemMtMatchDayCarouselDefaultBinding>inflateInternal(inflater, R.layout.uclfantasy_item_mt_match_day_carousel_default, root, attachToRoot, component);
  }

  public static UclfantasyItemMtMatchDayCarouselDefaultBinding bind(@NonNull View view) {
    // The view must be the root inflated from this layout; the result is cast from the library's
    // generic binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemMtMatchDayCarouselDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component through to the library together with this layout's id.
    return (UclfantasyItemMtMatchDayCarouselDefaultBinding)bind(component, view, R.layout.uclfantasy_item_mt_match_day_carousel_default);
  }
}
