/*
 * Declares the typed view holder for the push notification settings layout. It exposes four views
 * as final fields: a FrameLayout, an ImageView, a RecyclerView and a TextView. The constructor
 * fills them once. Callers get an instance from an inflate overload, which inflates the layout and
 * builds its binding, or from bind, for a view already inflated from that layout. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_push_notification_setting_layout.
 */
public abstract class UclfantasyPushNotificationSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flProgressLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four views are passed in the order of slots 1 to 4 of the concrete class's bindings array.
   * _localFieldCount tells the base class how many observed fields it tracks.
   */
  protected UclfantasyPushNotificationSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flProgressLayout, ImageView ivClose, RecyclerView rvChannels, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProgressLayout = flProgressLayout;
    this.ivClose = ivClose;
    this.rvChannels = rvChannels;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyPushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyPushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root is not attached and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<UclfantasyPushNotificationSettingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_push_notification_setting_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyPushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyPushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as a child.
    return ViewDataBinding.<UclfantasyPushNotificationSettingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_push_notification_setting_layout, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by this layout's id and
   * the result is cast to this type.
   */
  public static UclfantasyPushNotificationSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyPushNotificationSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyPushNotificationSettingLayoutBinding)bind(component, view, R.layout.uclfantasy_push_notification_setting_layout);
  }
}
