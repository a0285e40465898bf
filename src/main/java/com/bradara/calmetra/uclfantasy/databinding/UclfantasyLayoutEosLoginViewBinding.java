/*
 * Gives typed access to the login button, the image and the two text views of the
 * uclfantasy_layout_eos_login_view layout. Callers get an instance by inflating the layout through
 * one of the inflate overloads, or by attaching it to an existing view with bind. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking form, which alone calls into ViewDataBinding with this layout's id. The field
 * values are set once by the subclass constructor and never change.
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
 * Typed handle to the views of uclfantasy_layout_eos_login_view.
 */
public abstract class UclfantasyLayoutEosLoginViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the field order. tvDesc and tvTitle share a type, so passing them swapped
   * would still compile and bind each field to the other view.
   */
  protected UclfantasyLayoutEosLoginViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnLogin, AppCompatImageView ivImage, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyLayoutEosLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutEosLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutEosLoginViewBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_eos_login_view, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutEosLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutEosLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root and root's layout params apply;
    // with root null the flag has no effect.
    return ViewDataBinding.<UclfantasyLayoutEosLoginViewBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_eos_login_view, root, attachToRoot, component);
  }

  public static UclfantasyLayoutEosLoginViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutEosLoginViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutEosLoginViewBinding)bind(component, view, R.layout.uclfantasy_layout_eos_login_view);
  }
}
