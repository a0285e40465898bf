/*
 * Declares typed fields for the three text views of the league setting user row, and static
 * methods that inflate that layout or bind to a view from it. The inflate overloads without a
 * component delegate to the deprecated component overloads, passing the default
 * DataBindingComponent. All of these end in inflateInternal with this layout's resource id, while
 * bind wraps an existing view instead. The final fields are set only through the protected
 * constructor.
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
 * Typed handle to the views of uclfantasy_item_league_setting_user_layout.
 */
public abstract class UclfantasyItemLeagueSettingUserLayoutBinding extends ViewDataBinding {
  /**
   * Final and assigned once from the subclass, so the view cannot be swapped later.
   */
  @NonNull
  public final AppCompatTextView tvSuspendOrUnSuspend;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvYou;

  /**
   * The three views come in declaration order. The subclass's casts of slots 1 to 3 must keep that
   * order.
   */
  protected UclfantasyItemLeagueSettingUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvSuspendOrUnSuspend, AppCompatTextView tvUserName, AppCompatTextView tvYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuspendOrUnSuspend = tvSuspendOrUnSuspend;
    this.tvUserName = tvUserName;
    this.tvYou = tvYou;
  }

  @NonNull
  public static UclfantasyItemLeagueSettingUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueSettingUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, LayoutInflater does not apply the root's layout_ attributes.
    return ViewDataBinding.<UclfantasyItemLeagueSettingUserLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_setting_user_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeagueSettingUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueSettingUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new view is attached to root only if root is non-null and attachToRoot is true.
    return ViewDataBinding.<UclfantasyItemLeagueSettingUserLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_setting_user_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemLeagueSettingUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeagueSettingUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (UclfantasyItemLeagueSettingUserLayoutBinding)bind(component, view, R.layout.uclfantasy_item_league_setting_user_layout);
  }
}
