/*
 * Gives typed access to the single spinner text view of the uclfantasy_item_filter_spinner_layout
 * layout. Static factories inflate that layout or attach to a view inflated from it. Each public
 * factory forwards DataBindingUtil.getDefaultComponent() to a deprecated overload, which hands the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The result is the concrete
 * subclass, cast to this type.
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
 * Typed handle to the views of uclfantasy_item_filter_spinner_layout.
 */
public abstract class UclfantasyItemFilterSpinnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSpinnerText;

  protected UclfantasyItemFilterSpinnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvSpinnerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the reference set here is the one every caller reads.
    this.tvSpinnerText = tvSpinnerText;
  }

  @NonNull
  public static UclfantasyItemFilterSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemFilterSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemFilterSpinnerLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_filter_spinner_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemFilterSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only to resolve layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemFilterSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemFilterSpinnerLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_filter_spinner_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemFilterSpinnerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemFilterSpinnerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this layout's binding class.
    return (UclfantasyItemFilterSpinnerLayoutBinding)bind(component, view, R.layout.uclfantasy_item_filter_spinner_layout);
  }
}
