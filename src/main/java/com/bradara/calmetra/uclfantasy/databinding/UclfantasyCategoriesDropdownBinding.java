/*
 * Exposes the categories dropdown's single RecyclerView as a final field and offers static
 * factories that either inflate uclfantasy_categories_dropdown or bind a root that is already
 * inflated. Every factory calls the data binding library, which builds the concrete subclass and
 * passes the list to the protected constructor. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_categories_dropdown.
 */
public abstract class UclfantasyCategoriesDropdownBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Only a subclass calls this, with the list taken from slot 1 of its scanned array and an
   * observed-field count of 0.
   */
  protected UclfantasyCategoriesDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategories = rvCategories;
  }

  @NonNull
  public static UclfantasyCategoriesDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyCategoriesDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyCategoriesDropdownBinding>inflateInternal(inflater, R.layout.uclfantasy_categories_dropdown, null, false, component);
  }

  @NonNull
  public static UclfantasyCategoriesDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only lends layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyCategoriesDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyCategoriesDropdownBinding>inflateInternal(inflater, R.layout.uclfantasy_categories_dropdown, root, attachToRoot, component);
  }

  public static UclfantasyCategoriesDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyCategoriesDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the cast relies on the library choosing the binding by
    // layout id.
    return (UclfantasyCategoriesDropdownBinding)bind(component, view, R.layout.uclfantasy_categories_dropdown);
  }
}
