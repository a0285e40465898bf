/*
 * Declares the typed handle to the league-share layout, exposing its one MaterialButton as
 * btnShare. Static inflate methods create the layout from a LayoutInflater, detached or under a
 * parent, and bind methods wrap a view already inflated from it. The variants without a component
 * use DataBindingUtil's default and forward to the deprecated ones, which pass this layout's
 * resource id to ViewDataBinding.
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
 * Typed handle to the views of uclfantasy_layout_league_share.
 */
public abstract class UclfantasyLayoutLeagueShareBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnShare;

  /**
   * Stores the button that the concrete subclass takes from slot 1 of its bindings array.
   */
  protected UclfantasyLayoutLeagueShareBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
  }

  @NonNull
  public static UclfantasyLayoutLeagueShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLeagueShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutLeagueShareBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_league_share, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutLeagueShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLeagueShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<UclfantasyLayoutLeagueShareBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_league_share, root, attachToRoot, component);
  }

  public static UclfantasyLayoutLeagueShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutLeagueShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding it builds for this layout id.
    return (UclfantasyLayoutLeagueShareBinding)bind(component, view, R.layout.uclfantasy_layout_league_share);
  }
}
