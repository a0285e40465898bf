/*
 * Gives typed access to the ChipGroup of the uclfantasy_layout_potm_chips layout, with static
 * factories to inflate the layout or attach to an existing view of it. Each no-component overload
 * supplies DataBindingUtil.getDefaultComponent() and forwards to its component-taking twin. That
 * twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, so
 * every factory path yields the same type with chipGroupPotmMdChips already set.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Typed handle to the views of uclfantasy_layout_potm_chips.
 */
public abstract class UclfantasyLayoutPotmChipsBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroupPotmMdChips;

  /**
   * Assigns the chip group once; callers reach it directly through the public final field.
   */
  protected UclfantasyLayoutPotmChipsBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup chipGroupPotmMdChips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroupPotmMdChips = chipGroupPotmMdChips;
  }

  @NonNull
  public static UclfantasyLayoutPotmChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutPotmChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: there is no parent, and attachToRoot is false.
    return ViewDataBinding.<UclfantasyLayoutPotmChipsBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_potm_chips, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutPotmChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutPotmChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values pass straight through to inflation, so attaching is the
    // caller's choice.
    return ViewDataBinding.<UclfantasyLayoutPotmChipsBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_potm_chips, root, attachToRoot, component);
  }

  public static UclfantasyLayoutPotmChipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutPotmChipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from uclfantasy_layout_potm_chips; that layout id
    // drives the lookup before the cast.
    return (UclfantasyLayoutPotmChipsBinding)bind(component, view, R.layout.uclfantasy_layout_potm_chips);
  }
}
