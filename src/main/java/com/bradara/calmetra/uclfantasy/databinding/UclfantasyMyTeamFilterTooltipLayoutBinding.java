/*
 * Gives typed access to the two text views in the my-team filter tooltip layout. Static factories
 * either inflate R.layout.uclfantasy_my_team_filter_tooltip_layout through
 * ViewDataBinding.inflateInternal or wrap an existing root through the library's bind by layout
 * id. Overloads that omit the component pass DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones. The generated subclass sets both fields once in its constructor.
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
 * Typed handle to the views of uclfantasy_my_team_filter_tooltip_layout.
 */
public abstract class UclfantasyMyTeamFilterTooltipLayoutBinding extends ViewDataBinding {
  /**
   * An AppCompatTextView, not a Button, so any click handling is attached by callers.
   */
  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvTooltip;

  /**
   * Receives bindings[1] and bindings[2] from the subclass in that order. Both are
   * AppCompatTextView, so a swapped order would still compile. _localFieldCount is the number of
   * observed fields.
   */
  protected UclfantasyMyTeamFilterTooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvBtn, AppCompatTextView tvTooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvTooltip = tvTooltip;
  }

  /**
   * Inflates with no parent and attachToRoot false, so no container layout params are applied.
   */
  @NonNull
  public static UclfantasyMyTeamFilterTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyMyTeamFilterTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is detached until the caller adds getRoot() somewhere.
    return ViewDataBinding.<UclfantasyMyTeamFilterTooltipLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_my_team_filter_tooltip_layout, null, false, component);
  }

  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the view is also
   * added to root.
   */
  @NonNull
  public static UclfantasyMyTeamFilterTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyMyTeamFilterTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyMyTeamFilterTooltipLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_my_team_filter_tooltip_layout, root, attachToRoot, component);
  }

  /**
   * Reuses an inflated root of this layout. The cast on the result depends on that.
   */
  public static UclfantasyMyTeamFilterTooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyMyTeamFilterTooltipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyMyTeamFilterTooltipLayoutBinding)bind(component, view, R.layout.uclfantasy_my_team_filter_tooltip_layout);
  }
}
