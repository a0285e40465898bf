/*
 * Exposes the single tip text view of uclfantasy_layout_create_flow_tip and provides static
 * factories to inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, which call ViewDataBinding
 * to build the concrete binding.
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
 * Typed handle to the views of uclfantasy_layout_create_flow_tip.
 */
public abstract class UclfantasyLayoutCreateFlowTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * The subclass passes 0 local fields and the view from its slot 1.
   */
  protected UclfantasyLayoutCreateFlowTipBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
  }

  @NonNull
  public static UclfantasyLayoutCreateFlowTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutCreateFlowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutCreateFlowTipBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_create_flow_tip, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutCreateFlowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutCreateFlowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutCreateFlowTipBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_create_flow_tip, root, attachToRoot, component);
  }

  public static UclfantasyLayoutCreateFlowTipBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutCreateFlowTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts the result to this type.
    return (UclfantasyLayoutCreateFlowTipBinding)bind(component, view, R.layout.uclfantasy_layout_create_flow_tip);
  }
}
