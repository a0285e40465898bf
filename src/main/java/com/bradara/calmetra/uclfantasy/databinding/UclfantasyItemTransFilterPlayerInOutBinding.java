/*
 * Exposes the six views with ids of the transfer in/out player item as final public fields, and
 * offers static factories that inflate or bind the uclfantasy_item_trans_filter_player_in_out
 * layout. Each factory without a component argument forwards to its component overload with
 * DataBindingUtil's default component, and those overloads call into ViewDataBinding to build the
 * concrete subclass. The constructor only stores the views it is handed, in parameter order.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle to the views of uclfantasy_item_trans_filter_player_in_out.
 */
public abstract class UclfantasyItemTransFilterPlayerInOutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPlayerInOut;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivTransInJersey;

  @NonNull
  public final AppCompatImageView ivTransOutJersey;

  @NonNull
  public final AppCompatTextView tvTransInName;

  @NonNull
  public final AppCompatTextView tvTransOutName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0. The view arguments must follow the slot order of the subclass's id map.
   */
  protected UclfantasyItemTransFilterPlayerInOutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardPlayerInOut, AppCompatImageView ivCancel, AppCompatImageView ivTransInJersey, AppCompatImageView ivTransOutJersey, AppCompatTextView tvTransInName, AppCompatTextView tvTransOutName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPlayerInOut = cardPlayerInOut;
    this.ivCancel = ivCancel;
    this.ivTransInJersey = ivTransInJersey;
    this.ivTransOutJersey = ivTransOutJersey;
    this.tvTransInName = tvTransInName;
    this.tvTransOutName = tvTransOutName;
  }

  @NonNull
  public static UclfantasyItemTransFilterPlayerInOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent supplies layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemTransFilterPlayerInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemTransFilterPlayerInOutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_trans_filter_player_in_out, null, false, component);
  }

  @NonNull
  public static UclfantasyItemTransFilterPlayerInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and when attachToRoot is true the inflated view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemTransFilterPlayerInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemTransFilterPlayerInOutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_trans_filter_player_in_out, root, attachToRoot, component);
  }

  public static UclfantasyItemTransFilterPlayerInOutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemTransFilterPlayerInOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (UclfantasyItemTransFilterPlayerInOutBinding)bind(component, view, R.layout.uclfantasy_item_trans_filter_player_in_out);
  }
}
