/*
 * Exposes the two MaterialButtons and two AppCompatTextViews of
 * uclfantasy_item_league_create_or_join as typed fields, plus static factories that inflate that
 * layout or bind a view of it. Calls without a component go through
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which give the library the
 * layout id. The library instantiates the concrete subclass, and its constructor fills these
 * fields once.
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
 * Typed handle to the views of uclfantasy_item_league_create_or_join.
 */
public abstract class UclfantasyItemLeagueCreateOrJoinBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCreateALeague;

  @NonNull
  public final MaterialButton btnJoinALeague;

  @NonNull
  public final AppCompatTextView tvCreateLeagueTitle;

  @NonNull
  public final AppCompatTextView tvLabelLeague;

  /**
   * Fields are assigned in parameter order; the subclass supplies btnCreateALeague from slot 4 and
   * btnJoinALeague from slot 2.
   */
  protected UclfantasyItemLeagueCreateOrJoinBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCreateALeague, MaterialButton btnJoinALeague, AppCompatTextView tvCreateLeagueTitle, AppCompatTextView tvLabelLeague) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateALeague = btnCreateALeague;
    this.btnJoinALeague = btnJoinALeague;
    this.tvCreateLeagueTitle = tvCreateLeagueTitle;
    this.tvLabelLeague = tvLabelLeague;
  }

  @NonNull
  public static UclfantasyItemLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's own layout attributes are not turned into layout params.
    return ViewDataBinding.<UclfantasyItemLeagueCreateOrJoinBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_create_or_join, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent lets the root's layout attributes become layout params even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueCreateOrJoinBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_create_or_join, root, attachToRoot, component);
  }

  public static UclfantasyItemLeagueCreateOrJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeagueCreateOrJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns, so view must come from this layout.
    return (UclfantasyItemLeagueCreateOrJoinBinding)bind(component, view, R.layout.uclfantasy_item_league_create_or_join);
  }
}
