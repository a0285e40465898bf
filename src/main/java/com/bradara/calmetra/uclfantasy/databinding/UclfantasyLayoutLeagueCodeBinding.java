/*
 * Declares the typed handle to the league-code layout: two public Group fields, set once by the
 * constructor, plus static factories that either inflate the layout or attach to a view that is
 * already inflated. The inflate and bind overloads without a component fetch the default component
 * from DataBindingUtil. They delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout's resource id and cast the result to
 * this type.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_league_code.
 */
public abstract class UclfantasyLayoutLeagueCodeBinding extends ViewDataBinding {
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the concrete
   * subclass passes 0.
   */
  protected UclfantasyLayoutLeagueCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupOne, Group groupTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
  }

  @NonNull
  public static UclfantasyLayoutLeagueCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLeagueCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the layout comes back detached and the
    // root's XML layout params are not resolved against any parent.
    return ViewDataBinding.<UclfantasyLayoutLeagueCodeBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_league_code, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutLeagueCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLeagueCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutLeagueCodeBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_league_code, root, attachToRoot, component);
  }

  public static UclfantasyLayoutLeagueCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutLeagueCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutLeagueCodeBinding)bind(component, view, R.layout.uclfantasy_layout_league_code);
  }
}
