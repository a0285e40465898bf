/*
 * Declares the typed handles to the views of the leagues overview layout and the static entry
 * points that create them. Each inflate and bind overload ends in a ViewDataBinding helper keyed
 * by R.layout.uclfantasy_layout_ov_leagues. That helper builds the concrete subclass, which looks
 * up the views and passes them into the protected constructor. Two of the handles are nested
 * bindings for included layouts rather than views, so the views inside them are reached through
 * those bindings' own fields.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePublicLeagueChildLayoutBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvNoLeagueCreateOrJoinBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_leagues.
 */
public abstract class UclfantasyLayoutOvLeaguesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewLeagues;

  /**
   * Binding of an included layout, not a view. The subclass registers it as a child, so it is
   * invalidated and bound together with this binding.
   */
  @NonNull
  public final UclfantasyItemLeaguePublicLeagueChildLayoutBinding inclEotLeague;

  @NonNull
  public final UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inclNoLeagues;

  @NonNull
  public final LinearLayout llRootLeagues;

  @NonNull
  public final RecyclerView rvLeagues;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Called only by the concrete subclass. Each argument must already be the view or nested binding
   * found for its id, because the fields are final and are never set again.
   */
  protected UclfantasyLayoutOvLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewLeagues, UclfantasyItemLeaguePublicLeagueChildLayoutBinding inclEotLeague, UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inclNoLeagues, LinearLayout llRootLeagues, RecyclerView rvLeagues, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewLeagues = btnViewLeagues;
    this.inclEotLeague = inclEotLeague;
    this.inclNoLeagues = inclNoLeagues;
    this.llRootLeagues = llRootLeagues;
    this.rvLeagues = rvLeagues;
    this.txtTitle = txtTitle;
  }

  /**
   * Supplies the default binding component, which may be null if none was set. It inflates with no
   * parent, so the returned root is attached to nothing.
   */
  @NonNull
  public static UclfantasyLayoutOvLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. It uses a null parent and attachToRoot
   * false, so the caller must add the root to a container.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvLeaguesBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_leagues, null, false, component);
  }

  /**
   * When root is null, attachToRoot has no effect and the inflated root gets no layout params from
   * a parent.
   */
  @NonNull
  public static UclfantasyLayoutOvLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvLeaguesBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_leagues, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout. The layout id selects the binding class, and the
   * two-argument form casts the result to this type.
   */
  public static UclfantasyLayoutOvLeaguesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvLeaguesBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvLeaguesBinding)bind(component, view, R.layout.uclfantasy_layout_ov_leagues);
  }
}
