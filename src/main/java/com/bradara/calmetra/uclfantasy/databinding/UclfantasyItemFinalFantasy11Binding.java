/*
 * Exposes a trend icon and three text views (first, second and third) from the
 * uclfantasy_item_final_fantasy_11 layout as final typed fields. Static factories inflate that
 * layout or bind to a view already inflated from it. A subclass locates the four views and passes
 * them once through the protected constructor. The factories route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() whenever the caller gives no component.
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
 * Typed handle to the views of uclfantasy_item_final_fantasy_11.
 */
public abstract class UclfantasyItemFinalFantasy11Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTrend;

  @NonNull
  public final AppCompatTextView txtFirst;

  @NonNull
  public final AppCompatTextView txtSecond;

  @NonNull
  public final AppCompatTextView txtThird;

  /**
   * The three AppCompatTextView parameters share a type, so only their order links each view to
   * txtFirst, txtSecond or txtThird.
   */
  protected UclfantasyItemFinalFantasy11Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivTrend, AppCompatTextView txtFirst, AppCompatTextView txtSecond, AppCompatTextView txtThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTrend = ivTrend;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
  }

  @NonNull
  public static UclfantasyItemFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a view group itself.
    return ViewDataBinding.<UclfantasyItemFinalFantasy11Binding>inflateInternal(inflater, R.layout.uclfantasy_item_final_fantasy_11, null, false, component);
  }

  @NonNull
  public static UclfantasyItemFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemFinalFantasy11Binding>inflateInternal(inflater, R.layout.uclfantasy_item_final_fantasy_11, root, attachToRoot, component);
  }

  public static UclfantasyItemFinalFantasy11Binding bind(@NonNull View view) {
    // Reuses an existing view instead of inflating one; the deprecated overload below does the
    // work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemFinalFantasy11Binding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemFinalFantasy11Binding)bind(component, view, R.layout.uclfantasy_item_final_fantasy_11);
  }
}
