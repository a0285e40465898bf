/*
 * Exposes the dropdown filter view's arrow icon, label and value text fields for
 * uclfantasy_layout_custom_filter_drop_down_view, together with static inflate and bind factories.
 * Each overload without a component argument supplies DataBindingUtil's default component and
 * forwards, so the four inflate paths end in ViewDataBinding.inflateInternal and both bind paths
 * end in ViewDataBinding.bind with this layout id.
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
 * Typed handle to the views of uclfantasy_layout_custom_filter_drop_down_view.
 */
public abstract class UclfantasyLayoutCustomFilterDropDownViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final AppCompatTextView tvDropDownLabel;

  @NonNull
  public final AppCompatTextView tvDropDownValue;

  /**
   * The views arrive in the subclass's slot order: icon at 1, label at 2, value at 3.
   */
  protected UclfantasyLayoutCustomFilterDropDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivDropDown, AppCompatTextView tvDropDownLabel, AppCompatTextView tvDropDownValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDropDown = ivDropDown;
    this.tvDropDownLabel = tvDropDownLabel;
    this.tvDropDownValue = tvDropDownValue;
  }

  @NonNull
  public static UclfantasyLayoutCustomFilterDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutCustomFilterDropDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot set to false, the inflated view is returned on its own.
    return ViewDataBinding.<UclfantasyLayoutCustomFilterDropDownViewBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_custom_filter_drop_down_view, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutCustomFilterDropDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout params, and attachToRoot controls whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutCustomFilterDropDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutCustomFilterDropDownViewBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_custom_filter_drop_down_view, root, attachToRoot, component);
  }

  public static UclfantasyLayoutCustomFilterDropDownViewBinding bind(@NonNull View view) {
    // Uses an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutCustomFilterDropDownViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for the layout id to this type.
    return (UclfantasyLayoutCustomFilterDropDownViewBinding)bind(component, view, R.layout.uclfantasy_layout_custom_filter_drop_down_view);
  }
}
