/*
 * Exposes the four text views of the uclfantasy_layout_deadline_time layout as typed, final
 * fields, so callers need no findViewById. An instance comes from one of two paths: the inflate
 * overloads build the view tree, and bind wraps a view that already exists. Each overload without
 * a component argument fills in DataBindingUtil.getDefaultComponent() and forwards, so every path
 * reaches ViewDataBinding with the same layout id. The concrete subclass finds the views and
 * passes them through the protected constructor.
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
 * Typed handle to the views of uclfantasy_layout_deadline_time.
 */
public abstract class UclfantasyLayoutDeadlineTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtHundredDigit;

  @NonNull
  public final AppCompatTextView txtOnesDigit;

  @NonNull
  public final AppCompatTextView txtTensDigit;

  @NonNull
  public final AppCompatTextView txtTimeUnit;

  protected UclfantasyLayoutDeadlineTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView txtHundredDigit, AppCompatTextView txtOnesDigit, AppCompatTextView txtTensDigit, AppCompatTextView txtTimeUnit) {
    // The superclass keeps the component, the root and the local field count, and the views are
    // assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHundredDigit = txtHundredDigit;
    this.txtOnesDigit = txtOnesDigit;
    this.txtTensDigit = txtTensDigit;
    this.txtTimeUnit = txtTimeUnit;
  }

  @NonNull
  public static UclfantasyLayoutDeadlineTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutDeadlineTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
    // applied until the caller adds the view to a container.
    return ViewDataBinding.<UclfantasyLayoutDeadlineTimeBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_deadline_time, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutDeadlineTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutDeadlineTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutDeadlineTimeBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_deadline_time, root, attachToRoot, component);
  }

  public static UclfantasyLayoutDeadlineTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutDeadlineTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from uclfantasy_layout_deadline_time, and the layout
    // id passed here selects which binding is built.
    return (UclfantasyLayoutDeadlineTimeBinding)bind(component, view, R.layout.uclfantasy_layout_deadline_time);
  }
}
