/*
 * Gives typed access to the retry button, a LinearLayout and a message text view of the
 * uclfantasy_layout_retry layout, with static inflate and bind factories. Each overload that lacks
 * a component supplies DataBindingUtil.getDefaultComponent() and forwards to the overload that
 * takes one. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The three fields are final and set only by the constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_retry.
 */
public abstract class UclfantasyLayoutRetryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRetry;

  /**
   * Found by its id rather than taken as the binding's root; the concrete binding keeps the root
   * in a separate slot.
   */
  @NonNull
  public final LinearLayout llRetryRoot;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Each argument is stored in the field of the same name, in the order btnRetry, llRetryRoot,
   * tvMessage, which callers must follow.
   */
  protected UclfantasyLayoutRetryBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnRetry, LinearLayout llRetryRoot, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.llRetryRoot = llRetryRoot;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static UclfantasyLayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller gets a detached tree.
    return ViewDataBinding.<UclfantasyLayoutRetryBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_retry, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; attaching happens only when attachToRoot is
    // true.
    return ViewDataBinding.<UclfantasyLayoutRetryBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_retry, root, attachToRoot, component);
  }

  public static UclfantasyLayoutRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from uclfantasy_layout_retry, since that id drives the
    // lookup before the cast.
    return (UclfantasyLayoutRetryBinding)bind(component, view, R.layout.uclfantasy_layout_retry);
  }
}
