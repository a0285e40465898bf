/*
 * Wraps the uclfantasy_item_dropdown_myteam_filter layout, whose only exposed view is the
 * category-name text. It provides factories to inflate the layout or bind to an existing view of
 * it. All four inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and
 * both bind overloads end in ViewDataBinding.bind. Callers therefore receive an instance of the
 * concrete subclass, cast to this type.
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
 * Typed handle to the views of uclfantasy_item_dropdown_myteam_filter.
 */
public abstract class UclfantasyItemDropdownMyteamFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * _localFieldCount is passed through to ViewDataBinding, where it sizes how many observable
   * fields the binding can watch.
   */
  protected UclfantasyItemDropdownMyteamFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static UclfantasyItemDropdownMyteamFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemDropdownMyteamFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false, so the caller
    // must add the returned root to a view group.
    return ViewDataBinding.<UclfantasyItemDropdownMyteamFilterBinding>inflateInternal(inflater, R.layout.uclfantasy_item_dropdown_myteam_filter, null, false, component);
  }

  @NonNull
  public static UclfantasyItemDropdownMyteamFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemDropdownMyteamFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemDropdownMyteamFilterBinding>inflateInternal(inflater, R.layout.uclfantasy_item_dropdown_myteam_filter, root, attachToRoot, component);
  }

  public static UclfantasyItemDropdownMyteamFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemDropdownMyteamFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemDropdownMyteamFilterBinding)bind(component, view, R.layout.uclfantasy_item_dropdown_myteam_filter);
  }
}
