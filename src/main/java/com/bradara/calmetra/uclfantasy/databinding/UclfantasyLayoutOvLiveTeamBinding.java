/*
 * Exposes the id'd views of the live team layout as final typed fields and offers static ways to
 * inflate or bind that layout. Every overload ends in a ViewDataBinding helper with
 * R.layout.uclfantasy_layout_ov_live_team, which creates the concrete binding that fills these
 * fields. The shorter overloads only add the default binding component.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_live_team.
 */
public abstract class UclfantasyLayoutOvLiveTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewLeagues;

  /**
   * Container view of the point calculation row; it is id'd so code can reach it directly.
   */
  @NonNull
  public final LinearLayout llPointCal;

  @NonNull
  public final RecyclerView rvLivePlayers;

  @NonNull
  public final AppCompatTextView tvLivePoints;

  @NonNull
  public final AppCompatTextView tvPointCalLabel;

  @NonNull
  public final AppCompatTextView tvPointCalStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each field is set once here from the views the subclass found. The argument order follows the
   * slots the subclass casts, 1 through 7.
   */
  protected UclfantasyLayoutOvLiveTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewLeagues, LinearLayout llPointCal, RecyclerView rvLivePlayers, AppCompatTextView tvLivePoints, AppCompatTextView tvPointCalLabel, AppCompatTextView tvPointCalStatus, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewLeagues = btnViewLeagues;
    this.llPointCal = llPointCal;
    this.rvLivePlayers = rvLivePlayers;
    this.tvLivePoints = tvLivePoints;
    this.tvPointCalLabel = tvPointCalLabel;
    this.tvPointCalStatus = tvPointCalStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates without a parent, so the returned root is detached and must be added to a container
   * by the caller.
   */
  @NonNull
  public static UclfantasyLayoutOvLiveTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; passes the given component through instead of the default one, with no parent and
   * no attaching.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLiveTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvLiveTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_live_team, null, false, component);
  }

  /**
   * Same as the one-argument form, but lets the caller give a parent and choose whether to attach
   * the root to it.
   */
  @NonNull
  public static UclfantasyLayoutOvLiveTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvLiveTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvLiveTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_live_team, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout. The cast in the two-argument form depends on the
   * layout id matching this class.
   */
  public static UclfantasyLayoutOvLiveTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvLiveTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvLiveTeamBinding)bind(component, view, R.layout.uclfantasy_layout_ov_live_team);
  }
}
