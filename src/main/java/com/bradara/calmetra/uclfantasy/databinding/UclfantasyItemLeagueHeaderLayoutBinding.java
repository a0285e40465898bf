/*
 * Exposes the AppCompatImageView and AppCompatTextView of uclfantasy_item_league_header_layout as
 * typed fields. Static factories inflate that layout or bind an existing view of it. Overloads
 * without a component fetch the default one and forward to the deprecated forms. Those forms give
 * the layout id to the library so it can construct the concrete subclass that fills these two
 * fields.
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
 * Typed handle to the views of uclfantasy_item_league_header_layout.
 */
public abstract class UclfantasyItemLeagueHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called from the generated subclass with ivTooltip from slot 2 and tvTitle from slot 1.
   */
  protected UclfantasyItemLeagueHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivTooltip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTooltip = ivTooltip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyItemLeagueHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<UclfantasyItemLeagueHeaderLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_header_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeagueHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same inflation but with a parent, so the root's layout attributes can be applied.
    return ViewDataBinding.<UclfantasyItemLeagueHeaderLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_header_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemLeagueHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeagueHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; view should be the root of this layout.
    return (UclfantasyItemLeagueHeaderLayoutBinding)bind(component, view, R.layout.uclfantasy_item_league_header_layout);
  }
}
