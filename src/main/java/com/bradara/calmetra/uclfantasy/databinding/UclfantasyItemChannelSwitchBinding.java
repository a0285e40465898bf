/*
 * Gives typed access to the two views with ids in the channel switch item layout, a SwitchCompat
 * and a TextView, held in final fields. The static inflate and bind methods create instances. The
 * short overloads supply the default binding component and forward to the deprecated overloads,
 * which pass this layout's resource id to the data binding library.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_channel_switch.
 */
public abstract class UclfantasyItemChannelSwitchBinding extends ViewDataBinding {
  /**
   * The SwitchCompat found by its id. This code sets no listener or state on it.
   */
  @NonNull
  public final SwitchCompat switchChannel;

  /**
   * The TextView found by its id. Its text is not set by any binding here.
   */
  @NonNull
  public final TextView tvChannelName;

  /**
   * The concrete subclass passes the switch first and the text view second, matching its slots 1
   * and 2.
   */
  protected UclfantasyItemChannelSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat switchChannel, TextView tvChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchChannel = switchChannel;
    this.tvChannelName = tvChannelName;
  }

  @NonNull
  public static UclfantasyItemChannelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and the layout parameters from its XML root
   * are ignored.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemChannelSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemChannelSwitchBinding>inflateInternal(inflater, R.layout.uclfantasy_item_channel_switch, null, false, component);
  }

  @NonNull
  public static UclfantasyItemChannelSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree joins root. Otherwise root only supplies the type of layout
   * parameters for the new root.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemChannelSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemChannelSwitchBinding>inflateInternal(inflater, R.layout.uclfantasy_item_channel_switch, root, attachToRoot, component);
  }

  public static UclfantasyItemChannelSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout. The cast expects the library to hand back this
   * binding type for the layout id.
   */
  @Deprecated
  public static UclfantasyItemChannelSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemChannelSwitchBinding)bind(component, view, R.layout.uclfantasy_item_channel_switch);
  }
}
