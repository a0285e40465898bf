/*
 * Exposes the two id-bearing views of uclfantasy_fragment_fantasy as final fields and offers
 * static factories that either inflate that layout or attach to an already inflated view. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and that twin calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The views themselves are found by the subclass
 * constructor, which hands them to the protected constructor here.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_fragment_fantasy.
 */
public abstract class UclfantasyFragmentFantasyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFantasyRoot;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields tracked, which the subclass passes as 0.
   */
  protected UclfantasyFragmentFantasyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clFantasyRoot, FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFantasyRoot = clFantasyRoot;
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static UclfantasyFragmentFantasyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentFantasyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached anywhere, so
    // the caller must add it to a parent itself.
    return ViewDataBinding.<UclfantasyFragmentFantasyBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_fantasy, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentFantasyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentFantasyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentFantasyBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_fantasy, root, attachToRoot, component);
  }

  public static UclfantasyFragmentFantasyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentFantasyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through ViewDataBinding.bind keyed by the layout id and casts the
    // result to this type.
    return (UclfantasyFragmentFantasyBinding)bind(component, view, R.layout.uclfantasy_fragment_fantasy);
  }
}
