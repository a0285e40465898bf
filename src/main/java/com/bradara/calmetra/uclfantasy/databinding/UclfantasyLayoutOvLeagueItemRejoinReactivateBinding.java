/*
 * Lets callers inflate the rejoin-or-reactivate league row layout, or wrap a view already inflated
 * from it, and reach its button and three text views through typed final fields. Each inflate and
 * bind overload passes this layout's resource id to the data binding library, which returns the
 * concrete subclass. That subclass resolves the four views and passes them in a fixed order to the
 * protected constructor, the only place the fields are set.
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
 * Typed handle to the views of uclfantasy_layout_ov_league_item_rejoin_reactivate.
 */
public abstract class UclfantasyLayoutOvLeagueItemRejoinReactivateBinding extends ViewDataBinding {
  /**
   * Taken from slot 1; no listener is set here.
   */
  @NonNull
  public final MaterialButton btnRejoinReactivateLeague;

  @NonNull
  public final AppCompatTextView txtLeague;

  @NonNull
  public final AppCompatTextView txtPosition;

  /**
   * A separate view from the button despite the similar name; it comes from slot 4.
   */
  @NonNull
  public final AppCompatTextView txtReactivateLeague;

  /**
   * The order is button, league text, position text, reactivate text, matching slots 1 to 4. The
   * last three share a type, so a misordered call would still compile but bind the wrong views.
   */
  protected UclfantasyLayoutOvLeagueItemRejoinReactivateBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnRejoinReactivateLeague, AppCompatTextView txtLeague, AppCompatTextView txtPosition, AppCompatTextView txtReactivateLeague) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRejoinReactivateLeague = btnRejoinReactivateLeague;
    this.txtLeague = txtLeague;
    this.txtPosition = txtPosition;
    this.txtReactivateLeague = txtReactivateLeague;
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvLeagueItemRejoinReactivateBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_league_item_rejoin_reactivate, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component shortcut for inflating into, or alongside, a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvLeagueItemRejoinReactivateBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_league_item_rejoin_reactivate, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this type.
    return (UclfantasyLayoutOvLeagueItemRejoinReactivateBinding)bind(component, view, R.layout.uclfantasy_layout_ov_league_item_rejoin_reactivate);
  }
}
