/*
 * Lets callers inflate one league row layout, or wrap a view already inflated from it, and reach
 * its trend image and its league and position text views through typed final fields. Each inflate
 * and bind overload passes this layout's resource id to the data binding library, which returns
 * the concrete subclass. That subclass resolves the three views and hands them, in order, to the
 * protected constructor.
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
 * Typed handle to the views of uclfantasy_layout_ov_league_item.
 */
public abstract class UclfantasyLayoutOvLeagueItemBinding extends ViewDataBinding {
  /**
   * Set only here, from slot 1 of the subclass's mapped array; the image it shows is left to
   * callers.
   */
  @NonNull
  public final AppCompatImageView ivTrend;

  @NonNull
  public final AppCompatTextView txtLeague;

  @NonNull
  public final AppCompatTextView txtPosition;

  /**
   * The argument order is image, league text, position text, matching slots 1 to 3 in the
   * subclass. The two text views share a type, so swapping them would still compile but bind the
   * wrong views.
   */
  protected UclfantasyLayoutOvLeagueItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivTrend, AppCompatTextView txtLeague, AppCompatTextView txtPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTrend = ivTrend;
    this.txtLeague = txtLeague;
    this.txtPosition = txtPosition;
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLeagueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<UclfantasyLayoutOvLeagueItemBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_league_item, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLeagueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvLeagueItemBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_league_item, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvLeagueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvLeagueItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvLeagueItemBinding)bind(component, view, R.layout.uclfantasy_layout_ov_league_item);
  }
}
