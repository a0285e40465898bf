/*
 * Gives callers typed, final references to the four id-bearing views of a header item layout: two
 * arrow images, a label and a divider. The static factories come in two families: inflate creates
 * the views from the layout resource, and bind attaches to views that already exist. Each overload
 * without a component argument forwards DataBindingUtil's default component. A subclass supplies
 * the found views through the protected constructor, which is the only place the fields are
 * assigned.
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
 * Typed handle to the views of uclfantasy_item_new_filter_header_item.
 */
public abstract class UclfantasyItemNewFilterHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivArrowUp;

  @NonNull
  public final AppCompatTextView tvHeaderLabel;

  @NonNull
  public final View viewDividerSelected;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views arrive already looked up, so no search happens here.
   */
  protected UclfantasyItemNewFilterHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivArrowDown, AppCompatImageView ivArrowUp, AppCompatTextView tvHeaderLabel, View viewDividerSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.tvHeaderLabel = tvHeaderLabel;
    this.viewDividerSelected = viewDividerSelected;
  }

  @NonNull
  public static UclfantasyItemNewFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, so the XML layout_
    // attributes on its root are not turned into LayoutParams by any parent.
    return ViewDataBinding.<UclfantasyItemNewFilterHeaderItemBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_header_item, null, false, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterHeaderItemBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_header_item, root, attachToRoot, component);
  }

  public static UclfantasyItemNewFilterHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemNewFilterHeaderItemBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_header_item);
  }
}
