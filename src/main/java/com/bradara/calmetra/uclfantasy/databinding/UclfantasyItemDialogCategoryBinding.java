/*
 * Gives typed access to the one view with an id in the dialog category item layout, a text view,
 * held in a final field. The static inflate and bind methods create instances. The short overloads
 * supply the default binding component and forward to the deprecated overloads, which pass this
 * layout's resource id to the data binding library.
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
 * Typed handle to the views of uclfantasy_item_dialog_category.
 */
public abstract class UclfantasyItemDialogCategoryBinding extends ViewDataBinding {
  /**
   * The AppCompatTextView found by its id. No text is bound to it here.
   */
  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * The concrete subclass supplies the text view from slot 1 of its mapped array.
   */
  protected UclfantasyItemDialogCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static UclfantasyItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and its XML layout parameters are not
   * applied.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemDialogCategoryBinding>inflateInternal(inflater, R.layout.uclfantasy_item_dialog_category, null, false, component);
  }

  @NonNull
  public static UclfantasyItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root. Otherwise root only shapes the layout
   * parameters of the new root view.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemDialogCategoryBinding>inflateInternal(inflater, R.layout.uclfantasy_item_dialog_category, root, attachToRoot, component);
  }

  public static UclfantasyItemDialogCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout. The cast relies on the library returning this
   * binding type for the layout id.
   */
  @Deprecated
  public static UclfantasyItemDialogCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemDialogCategoryBinding)bind(component, view, R.layout.uclfantasy_item_dialog_category);
  }
}
