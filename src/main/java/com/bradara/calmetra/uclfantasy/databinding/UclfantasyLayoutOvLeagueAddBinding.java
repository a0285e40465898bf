/*
 * Lets callers inflate the league-add layout, or wrap a view already inflated from it, and reach
 * its add button through a typed final field. Every inflate and bind overload passes this layout's
 * resource id to the data binding library. The library returns the concrete subclass, which
 * locates the button and supplies it to the protected constructor.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_league_add.
 */
public abstract class UclfantasyLayoutOvLeagueAddBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor; nothing here sets a click listener, so click handling is
   * left to callers.
   */
  @NonNull
  public final MaterialButton btnAdd;

  protected UclfantasyLayoutOvLeagueAddBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLeagueAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must place the root.
    return ViewDataBinding.<UclfantasyLayoutOvLeagueAddBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_league_add, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLeagueAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvLeagueAddBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_league_add, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvLeagueAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvLeagueAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this type.
    return (UclfantasyLayoutOvLeagueAddBinding)bind(component, view, R.layout.uclfantasy_layout_ov_league_add);
  }
}
