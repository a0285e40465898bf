/*
 * Declares the typed handle to the message popup layout. Six public final fields give direct
 * access to its card, close button, two image views and two text views, each set once by the
 * constructor. Static inflate methods create the layout from a LayoutInflater, detached or under a
 * parent, and bind methods wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default and forward to the deprecated ones, which pass this layout's resource
 * id to ViewDataBinding.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle to the views of uclfantasy_layout_message_popup.
 */
public abstract class UclfantasyLayoutMessagePopupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardMessage;

  @NonNull
  public final AppCompatImageButton iBtnMessagePopupClose;

  @NonNull
  public final AppCompatImageView ivMessageIcon;

  @NonNull
  public final AppCompatImageView ivMessageIconType;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageIcon;

  /**
   * Each argument goes to the field of the same name, in the order the concrete subclass supplies
   * them.
   */
  protected UclfantasyLayoutMessagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardMessage, AppCompatImageButton iBtnMessagePopupClose, AppCompatImageView ivMessageIcon, AppCompatImageView ivMessageIconType, AppCompatTextView tvMessage, AppCompatTextView tvMessageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMessage = cardMessage;
    this.iBtnMessagePopupClose = iBtnMessagePopupClose;
    this.ivMessageIcon = ivMessageIcon;
    this.ivMessageIconType = ivMessageIconType;
    this.tvMessage = tvMessage;
    this.tvMessageIcon = tvMessageIcon;
  }

  @NonNull
  public static UclfantasyLayoutMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutMessagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the popup detached, so the caller must add
    // getRoot() to the place where it is shown.
    return ViewDataBinding.<UclfantasyLayoutMessagePopupBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_message_popup, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutMessagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutMessagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutMessagePopupBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_message_popup, root, attachToRoot, component);
  }

  public static UclfantasyLayoutMessagePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutMessagePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library returns the binding that matches it, cast to this
    // type.
    return (UclfantasyLayoutMessagePopupBinding)bind(component, view, R.layout.uclfantasy_layout_message_popup);
  }
}
