/*
 * Gives typed access to the icon image and label text of the
 * uclfantasy_item_player_profile_btn_layout resource. Instances come from the inflate overloads,
 * which inflate the layout, or from bind, which wraps an existing view. Both paths run through
 * ViewDataBinding, which constructs the concrete subclass with the views it found. The two fields
 * are final, so they are set only in the protected constructor.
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
 * Typed handle to the views of uclfantasy_item_player_profile_btn_layout.
 */
public abstract class UclfantasyItemPlayerProfileBtnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBtnIcon;

  @NonNull
  public final AppCompatTextView tvBtnLabel;

  /**
   * Called by the subclass with the two located views; _localFieldCount is handed to
   * ViewDataBinding as its count of observed fields.
   */
  protected UclfantasyItemPlayerProfileBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBtnIcon, AppCompatTextView tvBtnLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnIcon = ivBtnIcon;
    this.tvBtnLabel = tvBtnLabel;
  }

  @NonNull
  public static UclfantasyItemPlayerProfileBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default DataBindingComponent and delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerProfileBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the result is a detached tree.
    return ViewDataBinding.<UclfantasyItemPlayerProfileBtnLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_profile_btn_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerProfileBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerProfileBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root, attachToRoot and the given component to the library's inflation.
    return ViewDataBinding.<UclfantasyItemPlayerProfileBtnLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_profile_btn_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerProfileBtnLayoutBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerProfileBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create; the result is cast to this type.
    return (UclfantasyItemPlayerProfileBtnLayoutBinding)bind(component, view, R.layout.uclfantasy_item_player_profile_btn_layout);
  }
}
