/*
 * Declares a price column binding whose fields are a LinearLayout container and two text labels,
 * all set once by the protected constructor. As with the other bindings in this package, inflate
 * creates the views from the layout resource and bind wraps an existing view. Overloads without a
 * component argument supply DataBindingUtil's default before reaching ViewDataBinding.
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
 * Typed handle to the views of uclfantasy_item_new_filter_stats_col_price.
 */
public abstract class UclfantasyItemNewFilterStatsColPriceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCol1;

  @NonNull
  public final AppCompatTextView llCol1Label1;

  @NonNull
  public final AppCompatTextView llCol1Label2;

  /**
   * The two labels share a type, so swapping them in a caller compiles but puts the texts in the
   * wrong fields.
   */
  protected UclfantasyItemNewFilterStatsColPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCol1, AppCompatTextView llCol1Label1, AppCompatTextView llCol1Label2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCol1 = llCol1;
    this.llCol1Label1 = llCol1Label1;
    this.llCol1Label2 = llCol1Label2;
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterStatsColPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This deprecated form takes a component; it inflates with no parent and does not attach the
    // result.
    return ViewDataBinding.<UclfantasyItemNewFilterStatsColPriceBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_stats_col_price, null, false, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot with the default component; root supplies LayoutParams, and
    // attachToRoot adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterStatsColPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterStatsColPriceBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_stats_col_price, root, attachToRoot, component);
  }

  public static UclfantasyItemNewFilterStatsColPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterStatsColPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id to this type.
    return (UclfantasyItemNewFilterStatsColPriceBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_stats_col_price);
  }
}
