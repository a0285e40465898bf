/*
 * Exposes the eight views of the message popup sheet as final fields: two buttons, three images
 * and three texts. Static inflate and bind helpers are tied to
 * R.layout.uclfantasy_bottom_sheet_message_popup. Overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind. A subclass builds the instance by passing the views,
 * already found and cast, to the protected constructor.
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
 * Typed handle to the views of uclfantasy_bottom_sheet_message_popup.
 */
public abstract class UclfantasyBottomSheetMessagePopupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvCaution;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are alphabetical, like the fields. The subclass must pass each view in exactly this
   * position, since several views share a type and a swap would still compile.
   */
  protected UclfantasyBottomSheetMessagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnPrimary, MaterialButton btnSecondary, AppCompatImageView ivBackground, AppCompatImageView ivClose, AppCompatImageView ivIcon, AppCompatTextView tvCaution, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCaution = tvCaution;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyBottomSheetMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetMessagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the sheet comes back detached, and its root's layout_* attributes
    // are not resolved against a parent.
    return ViewDataBinding.<UclfantasyBottomSheetMessagePopupBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_message_popup, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetMessagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetMessagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet to root; false uses root only for layout parameters.
    return ViewDataBinding.<UclfantasyBottomSheetMessagePopupBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_message_popup, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetMessagePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetMessagePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the returned binding is for this layout; the cast relies on view
    // being its root.
    return (UclfantasyBottomSheetMessagePopupBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_message_popup);
  }
}
