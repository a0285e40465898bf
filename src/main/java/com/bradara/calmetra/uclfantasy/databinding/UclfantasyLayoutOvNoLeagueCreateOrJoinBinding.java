/*
 * Typed handles to the views of the no-league layout, which holds create and join buttons, an
 * image and two text views, plus static factories to inflate or bind it. The leagues overview
 * binding holds one of these as its inclNoLeagues include, so these fields are also reached
 * through that binding. Every factory resolves
 * R.layout.uclfantasy_layout_ov_no_league_create_or_join through a ViewDataBinding helper.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_no_league_create_or_join.
 */
public abstract class UclfantasyLayoutOvNoLeagueCreateOrJoinBinding extends ViewDataBinding {
  /**
   * The create and join buttons are distinct views with separate ids.
   */
  @NonNull
  public final MaterialButton btnCreateLeague;

  @NonNull
  public final MaterialButton btnJoinLeague;

  /**
   * Image view; this binding sets no image itself.
   */
  @NonNull
  public final AppCompatImageView ivNoLeague;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The final fields are assigned once, from views the concrete binding has already found.
   */
  protected UclfantasyLayoutOvNoLeagueCreateOrJoinBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCreateLeague, MaterialButton btnJoinLeague, AppCompatImageView ivNoLeague, AppCompatTextView txtInfo, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateLeague = btnCreateLeague;
    this.btnJoinLeague = btnJoinLeague;
    this.ivNoLeague = ivNoLeague;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  /**
   * Uses the default component and no parent, so the root comes back detached.
   */
  @NonNull
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; takes an explicit component, with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvNoLeagueCreateOrJoinBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_no_league_create_or_join, null, false, component);
  }

  /**
   * When root is null, attachToRoot is ignored and no parent layout params apply.
   */
  @NonNull
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvNoLeagueCreateOrJoinBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_no_league_create_or_join, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the cast expects the view to come from this layout.
   */
  @Deprecated
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvNoLeagueCreateOrJoinBinding)bind(component, view, R.layout.uclfantasy_layout_ov_no_league_create_or_join);
  }
}
