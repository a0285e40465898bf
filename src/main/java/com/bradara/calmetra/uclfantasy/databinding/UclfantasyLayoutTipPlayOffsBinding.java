/*
 * Holds the play-offs tip's button and message views in final fields and offers static factories
 * to create or attach a binding. The inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout's id, and the bind overloads end in ViewDataBinding.bind. The library then builds
 * the concrete subclass, which passes the found views to the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_tip_play_offs.
 */
public abstract class UclfantasyLayoutTipPlayOffsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOkGotIt;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Receives both views already found by the subclass. _localFieldCount is the number of
   * observable fields to track, and the subclass passes 0.
   */
  protected UclfantasyLayoutTipPlayOffsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnOkGotIt, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkGotIt = btnOkGotIt;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static UclfantasyLayoutTipPlayOffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutTipPlayOffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root to a container.
    return ViewDataBinding.<UclfantasyLayoutTipPlayOffsBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_tip_play_offs, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutTipPlayOffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutTipPlayOffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, supplies layout params, and the view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<UclfantasyLayoutTipPlayOffsBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_tip_play_offs, root, attachToRoot, component);
  }

  public static UclfantasyLayoutTipPlayOffsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutTipPlayOffsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, which is why the cast to this type
    // holds.
    return (UclfantasyLayoutTipPlayOffsBinding)bind(component, view, R.layout.uclfantasy_layout_tip_play_offs);
  }
}
