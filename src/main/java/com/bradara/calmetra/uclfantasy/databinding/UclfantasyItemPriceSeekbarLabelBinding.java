/*
 * Gives typed access to the single text view of the price seekbar label. Static factories inflate
 * uclfantasy_item_price_seekbar_label or attach to an existing view built from it. Each factory
 * ends in ViewDataBinding, which returns the generated subclass.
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
 * Typed handle to the views of uclfantasy_item_price_seekbar_label.
 */
public abstract class UclfantasyItemPriceSeekbarLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSeekbarLabel;

  /**
   * The generated Impl supplies the text view from slot 1 and 0 observed fields.
   */
  protected UclfantasyItemPriceSeekbarLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvSeekbarLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeekbarLabel = tvSeekbarLabel;
  }

  @NonNull
  public static UclfantasyItemPriceSeekbarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component for the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPriceSeekbarLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the root's layout_ attributes are not
    // applied.
    return ViewDataBinding.<UclfantasyItemPriceSeekbarLabelBinding>inflateInternal(inflater, R.layout.uclfantasy_item_price_seekbar_label, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPriceSeekbarLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent and flag through and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPriceSeekbarLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A supplied parent provides layout parameters. attachToRoot adds the root to that parent as
    // well.
    return ViewDataBinding.<UclfantasyItemPriceSeekbarLabelBinding>inflateInternal(inflater, R.layout.uclfantasy_item_price_seekbar_label, root, attachToRoot, component);
  }

  public static UclfantasyItemPriceSeekbarLabelBinding bind(@NonNull View view) {
    // Wraps a label view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPriceSeekbarLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is found by this layout id and then cast.
    return (UclfantasyItemPriceSeekbarLabelBinding)bind(component, view, R.layout.uclfantasy_item_price_seekbar_label);
  }
}
