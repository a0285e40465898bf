/*
 * Declares the typed handle to the league-link layout: seven public final fields for the
 * container, two Groups and four text views, each set once by the constructor from arguments the
 * concrete subclass supplies. Static inflate methods create the layout from a LayoutInflater,
 * either detached or under a given parent, and bind methods wrap a view tree already inflated from
 * it. Each overload without a component argument takes DataBindingUtil's default component and
 * forwards to its deprecated counterpart, which passes this layout's resource id to
 * ViewDataBinding.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_league_link.
 */
public abstract class UclfantasyLayoutLeagueLinkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlLeagueLink;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final AppCompatTextView txtLeagueLink;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Arguments arrive in the order of the subclass's bindings slots 1 to 7, and each field keeps
   * the view passed for it.
   */
  protected UclfantasyLayoutLeagueLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ctlLeagueLink, Group groupOne, Group groupTwo, AppCompatTextView txtInfo, AppCompatTextView txtLeagueLink, AppCompatTextView txtMessage, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlLeagueLink = ctlLeagueLink;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.txtInfo = txtInfo;
    this.txtLeagueLink = txtLeagueLink;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static UclfantasyLayoutLeagueLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLeagueLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params are dropped and the caller must
    // attach the root itself.
    return ViewDataBinding.<UclfantasyLayoutLeagueLinkBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_league_link, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutLeagueLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutLeagueLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutLeagueLinkBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_league_link, root, attachToRoot, component);
  }

  public static UclfantasyLayoutLeagueLinkBinding bind(@NonNull View view) {
    // Equivalent to the deprecated two-argument bind called with DataBindingUtil's default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutLeagueLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutLeagueLinkBinding)bind(component, view, R.layout.uclfantasy_layout_league_link);
  }
}
