/*
 * Exposes the info icon, the recommendation label and the spinner text of the
 * uclfantasy_item_filter_recommendation_layout layout as final typed fields. Static factories
 * either inflate the layout or wrap an existing instance of it. A subclass that has already found
 * the views sets the three fields once, through the protected constructor. Inflation runs through
 * ViewDataBinding.inflateInternal and wrapping runs through ViewDataBinding.bind, both with this
 * layout id. Overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handle to the views of uclfantasy_item_filter_recommendation_layout.
 */
public abstract class UclfantasyItemFilterRecommendationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final AppCompatTextView tvRecommendationLabel;

  @NonNull
  public final AppCompatTextView tvSpinnerText;

  /**
   * Argument order matters: the subclass passes the views in slot order 1, 2, 3. The two
   * AppCompatTextView parameters share a type, so only their position decides which one becomes
   * tvRecommendationLabel and which becomes tvSpinnerText.
   */
  protected UclfantasyItemFilterRecommendationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivInfoIcon, AppCompatTextView tvRecommendationLabel, AppCompatTextView tvSpinnerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfoIcon = ivInfoIcon;
    this.tvRecommendationLabel = tvRecommendationLabel;
    this.tvSpinnerText = tvSpinnerText;
  }

  @NonNull
  public static UclfantasyItemFilterRecommendationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemFilterRecommendationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemFilterRecommendationLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_filter_recommendation_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemFilterRecommendationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemFilterRecommendationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemFilterRecommendationLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_filter_recommendation_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemFilterRecommendationLayoutBinding bind(@NonNull View view) {
    // Returns the binding for a view that is the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemFilterRecommendationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemFilterRecommendationLayoutBinding)bind(component, view, R.layout.uclfantasy_item_filter_recommendation_layout);
  }
}
