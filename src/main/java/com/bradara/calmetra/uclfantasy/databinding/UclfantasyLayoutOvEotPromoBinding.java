/*
 * Lets callers inflate the promo layout, or wrap a view already inflated from it, and reach its
 * card list and carousel title through typed final fields. Every inflate and bind overload passes
 * this layout's resource id to the data binding library, which returns the concrete subclass. That
 * subclass supplies both views to the protected constructor, the only place the fields are
 * assigned.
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

/**
 * Typed handle to the views of uclfantasy_layout_ov_eot_promo.
 */
public abstract class UclfantasyLayoutOvEotPromoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPromoCards;

  @NonNull
  public final AppCompatTextView tvStatsCarouselTitle;

  /**
   * The RecyclerView comes before the text view here, matching the order of slots 1 and 2 that the
   * subclass reads from its mapped array.
   */
  protected UclfantasyLayoutOvEotPromoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPromoCards, AppCompatTextView tvStatsCarouselTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPromoCards = rvPromoCards;
    this.tvStatsCarouselTitle = tvStatsCarouselTitle;
  }

  @NonNull
  public static UclfantasyLayoutOvEotPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvEotPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated route for passing an explicit component; because the parent is null, the root is
    // returned detached.
    return ViewDataBinding.<UclfantasyLayoutOvEotPromoBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_eot_promo, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvEotPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvEotPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; either way the binding for the
    // inflated layout is returned.
    return ViewDataBinding.<UclfantasyLayoutOvEotPromoBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_eot_promo, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvEotPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvEotPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvEotPromoBinding)bind(component, view, R.layout.uclfantasy_layout_ov_eot_promo);
  }
}
