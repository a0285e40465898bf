/*
 * Abstract handle for the no-internet layout, exposing its single message text view as a field.
 * The two inflate paths and the bind path each come in two forms. The public form supplies
 * DataBindingUtil's default component. The deprecated form takes the component as a plain Object
 * and reaches ViewDataBinding with this layout's resource id.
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
 * Typed handle to the views of uclfantasy_layout_no_internet.
 */
public abstract class UclfantasyLayoutNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMessage;

  protected UclfantasyLayoutNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static UclfantasyLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root stands alone until the
    // caller places it.
    return ViewDataBinding.<UclfantasyLayoutNoInternetBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_no_internet, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated root is also added to that parent; with
    // false, the parent only supplies layout parameters.
    return ViewDataBinding.<UclfantasyLayoutNoInternetBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_no_internet, root, attachToRoot, component);
  }

  public static UclfantasyLayoutNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from this layout.
    return (UclfantasyLayoutNoInternetBinding)bind(component, view, R.layout.uclfantasy_layout_no_internet);
  }
}
