/*
 * Abstract data-binding class for a popup row showing one date and time text. Its inflate and bind
 * overloads all route to the ViewDataBinding base with this layout id, which creates the concrete
 * subclass and passes tvDateTime to the protected constructor. The overloads without a component
 * fetch the default component and forward to their deprecated counterparts.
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
 * Typed handle to the views of uclfantasy_item_popup_match_date.
 */
public abstract class UclfantasyItemPopupMatchDateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDateTime;

  /**
   * Receives the view the subclass has already found; a local field count of 0 means there are no
   * observed fields.
   */
  protected UclfantasyItemPopupMatchDateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateTime = tvDateTime;
  }

  @NonNull
  public static UclfantasyItemPopupMatchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPopupMatchDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemPopupMatchDateBinding>inflateInternal(inflater, R.layout.uclfantasy_item_popup_match_date, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPopupMatchDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPopupMatchDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A given root with attachToRoot false only lends layout params, and the caller adds the view.
    return ViewDataBinding.<UclfantasyItemPopupMatchDateBinding>inflateInternal(inflater, R.layout.uclfantasy_item_popup_match_date, root, attachToRoot, component);
  }

  public static UclfantasyItemPopupMatchDateBinding bind(@NonNull View view) {
    // The default component may be null, and the deprecated overload accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPopupMatchDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from uclfantasy_item_popup_match_date.
    return (UclfantasyItemPopupMatchDateBinding)bind(component, view, R.layout.uclfantasy_item_popup_match_date);
  }
}
