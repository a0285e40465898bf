/*
 * Gives callers typed, non-null references to the two text views of the subs window item layout.
 * It also offers static factories that build a binding either by inflating that layout or by
 * attaching to a view that is already inflated. Every factory ends in the ViewDataBinding
 * machinery with this layout's resource id. The overloads without a component argument pass
 * DataBindingUtil's default component instead.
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
 * Typed handle to the views of uclfantasy_item_home_match_subs_window_layout.
 */
public abstract class UclfantasyItemHomeMatchSubsWindowLayoutBinding extends ViewDataBinding {
  /**
   * Final and filled in once by the subclass constructor, so a binding stays tied to the view tree
   * it was created for.
   */
  @NonNull
  public final AppCompatTextView txtWindowDeadline;

  @NonNull
  public final AppCompatTextView txtWindowName;

  /**
   * Protected, so only a subclass can build it. The subclass passes the views already found in the
   * inflated tree, deadline first and name second, plus the number of observed local fields for
   * the base class.
   */
  protected UclfantasyItemHomeMatchSubsWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView txtWindowDeadline, AppCompatTextView txtWindowName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtWindowDeadline = txtWindowDeadline;
    this.txtWindowName = txtWindowName;
  }

  /**
   * Inflates with no parent, so the new root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static UclfantasyItemHomeMatchSubsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept only for callers that supply their own component; it hands inflateInternal a null root
   * and false for attachToRoot.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemHomeMatchSubsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemHomeMatchSubsWindowLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_home_match_subs_window_layout, null, false, component);
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated view is
   * added to root.
   */
  @NonNull
  public static UclfantasyItemHomeMatchSubsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHomeMatchSubsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemHomeMatchSubsWindowLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_home_match_subs_window_layout, root, attachToRoot, component);
  }

  /**
   * Expects the root view of this layout; the cast relies on the binding that the library
   * registered for this layout id.
   */
  public static UclfantasyItemHomeMatchSubsWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemHomeMatchSubsWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemHomeMatchSubsWindowLayoutBinding)bind(component, view, R.layout.uclfantasy_item_home_match_subs_window_layout);
  }
}
