/*
 * Wraps the transfer window item layout in a typed handle that exposes its deadline and name text
 * views as non-null fields. It also provides static factories that either inflate the layout or
 * attach to an existing view. Each factory passes this layout's resource id to ViewDataBinding,
 * which selects the concrete binding. The overloads that omit the component argument fill it in
 * with DataBindingUtil's default component.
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
 * Typed handle to the views of uclfantasy_item_home_match_trans_window_layout.
 */
public abstract class UclfantasyItemHomeMatchTransWindowLayoutBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so a binding never switches to another view.
   */
  @NonNull
  public final AppCompatTextView txtWindowDeadline;

  @NonNull
  public final AppCompatTextView txtWindowName;

  /**
   * Only subclasses call this, with views pulled from the inflated tree. Both views are text
   * views, so swapping the argument order would still compile but would put the wrong view in each
   * field.
   */
  protected UclfantasyItemHomeMatchTransWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView txtWindowDeadline, AppCompatTextView txtWindowName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtWindowDeadline = txtWindowDeadline;
    this.txtWindowName = txtWindowName;
  }

  /**
   * With no parent, the root comes back detached and without layout params from a container.
   */
  @NonNull
  public static UclfantasyItemHomeMatchTransWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHomeMatchTransWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated path for callers that pass their own component; root is null and attachToRoot is
    // false.
    return ViewDataBinding.<UclfantasyItemHomeMatchTransWindowLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_home_match_trans_window_layout, null, false, component);
  }

  /**
   * If attachToRoot is true the inflated view is added to root; if false, root is used only to
   * create layout params.
   */
  @NonNull
  public static UclfantasyItemHomeMatchTransWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHomeMatchTransWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemHomeMatchTransWindowLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_home_match_trans_window_layout, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflation of this layout for the cast to succeed.
   */
  public static UclfantasyItemHomeMatchTransWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemHomeMatchTransWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemHomeMatchTransWindowLayoutBinding)bind(component, view, R.layout.uclfantasy_item_home_match_trans_window_layout);
  }
}
