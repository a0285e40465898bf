/*
 * Exposes the image view and the event-count text view of the
 * uclfantasy_item_domestic_form_match_events layout as typed final fields. It also offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding: the inflate overloads call inflateInternal with the layout id, and the
 * bind overloads call bind(component, view, layoutId), so the layout id decides which concrete
 * binding is returned. The overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handle to the views of uclfantasy_item_domestic_form_match_events.
 */
public abstract class UclfantasyItemDomesticFormMatchEventsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvEventCount;

  /**
   * Only a subclass calls this, after it has located the views. The two view fields are final, so
   * they stay fixed for the life of the binding.
   */
  protected UclfantasyItemDomesticFormMatchEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivImage, AppCompatTextView tvEventCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvEventCount = tvEventCount;
  }

  @NonNull
  public static UclfantasyItemDomesticFormMatchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemDomesticFormMatchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stays detached, and its layout_
    // attributes are not resolved against any parent.
    return ViewDataBinding.<UclfantasyItemDomesticFormMatchEventsBinding>inflateInternal(inflater, R.layout.uclfantasy_item_domestic_form_match_events, null, false, component);
  }

  @NonNull
  public static UclfantasyItemDomesticFormMatchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemDomesticFormMatchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemDomesticFormMatchEventsBinding>inflateInternal(inflater, R.layout.uclfantasy_item_domestic_form_match_events, root, attachToRoot, component);
  }

  public static UclfantasyItemDomesticFormMatchEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemDomesticFormMatchEventsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemDomesticFormMatchEventsBinding)bind(component, view, R.layout.uclfantasy_item_domestic_form_match_events);
  }
}
