/*
 * Exposes the notification card's turn-on button, close image and title as typed final fields,
 * with factories that either inflate the layout or attach to a view already inflated. Every
 * inflate overload ends in inflateInternal with this card's layout id, and both bind overloads
 * cast what ViewDataBinding.bind returns. The concrete subclass finds the views and passes them in
 * through the protected constructor.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_notification_card.
 */
public abstract class UclfantasyLayoutOvNotificationCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTurnOnNoti;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the view fields are
   * final, so they are fixed once the subclass constructor passes the found views in.
   */
  protected UclfantasyLayoutOvNotificationCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnTurnOnNoti, AppCompatImageView ivClose, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTurnOnNoti = btnTurnOnNoti;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyLayoutOvNotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvNotificationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the card root gets no layout params from
    // a container until the caller adds it somewhere.
    return ViewDataBinding.<UclfantasyLayoutOvNotificationCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_notification_card, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvNotificationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent lets the inflater build layout params for the root; with attachToRoot
    // true the card is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvNotificationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvNotificationCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_notification_card, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvNotificationCardBinding bind(@NonNull View view) {
    // For a view that was inflated without binding; the view is expected to be the root of this
    // card layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvNotificationCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvNotificationCardBinding)bind(component, view, R.layout.uclfantasy_layout_ov_notification_card);
  }
}
