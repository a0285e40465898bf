/*
 * Declares the typed handle to the league-invite layout. Its three public fields are not views but
 * the bindings of the included code, link and share layouts, so callers reach inner views in two
 * steps, such as layoutShareLeague.btnShare. Static inflate overloads build the layout from a
 * LayoutInflater, and bind overloads wrap a view that is already inflated. The variants without a
 * component take DataBindingUtil's default and forward to the deprecated ones, which pass this
 * layout's resource id to the library.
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueCodeBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueLinkBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueShareBinding;

/**
 * Typed handle to the views of uclfantasy_layout_league_invite.
 */
public abstract class UclfantasyLayoutLeagueInviteBinding extends ViewDataBinding {
  @NonNull
  public final UclfantasyLayoutLeagueCodeBinding layoutLeagueCode;

  @NonNull
  public final UclfantasyLayoutLeagueLinkBinding layoutLeagueLink;

  @NonNull
  public final UclfantasyLayoutLeagueShareBinding layoutShareLeague;

  /**
   * Stores the three child bindings as given; the concrete subclass takes them from slots 1 to 3
   * of its bindings array and then registers each one as contained.
   */
  protected UclfantasyLayoutLeagueInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, UclfantasyLayoutLeagueCodeBinding layoutLeagueCode, UclfantasyLayoutLeagueLinkBinding layoutLeagueLink, UclfantasyLayoutLeagueShareBinding layoutShareLeague) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLeagueCode = layoutLeagueCode;
    this.layoutLeagueLink = layoutLeagueLink;
    this.layoutShareLeague = layoutShareLeague;
  }

  @NonNull
  public static UclfantasyLayoutLeagueInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLeagueInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutLeagueInviteBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_league_invite, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutLeagueInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLeagueInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<UclfantasyLayoutLeagueInviteBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_league_invite, root, attachToRoot, component);
  }

  public static UclfantasyLayoutLeagueInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutLeagueInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource id so the library returns the binding that matches it, cast to
    // this type.
    return (UclfantasyLayoutLeagueInviteBinding)bind(component, view, R.layout.uclfantasy_layout_league_invite);
  }
}
