/*
 * Exposes the single label of the UCL cards layout as a typed final field, with factories that
 * inflate the layout or bind an existing root. Component-free overloads pass DataBindingUtil's
 * default component to the deprecated overloads. Those call inflateInternal or
 * ViewDataBinding.bind with this layout id, and the concrete subclass supplies the label through
 * the protected constructor.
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
 * Typed handle to the views of uclfantasy_layout_ov_ucl_cards.
 */
public abstract class UclfantasyLayoutOvUclCardsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Only one view has an id in this layout, so the label is the sole field the subclass provides.
   */
  protected UclfantasyLayoutOvUclCardsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static UclfantasyLayoutOvUclCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent and no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvUclCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvUclCardsBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_ucl_cards, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvUclCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; the inflated root is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvUclCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvUclCardsBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_ucl_cards, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvUclCardsBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout with the default component, which is null
    // unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvUclCardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvUclCardsBinding)bind(component, view, R.layout.uclfantasy_layout_ov_ucl_cards);
  }
}
