/*
 * Abstract typed handle to the round status layout, holding its icon and two text views as public
 * final fields that the subclass constructor fills. The static factories either inflate the layout
 * resource or wrap an existing view. Each overload without a component argument forwards to a
 * deprecated one, passing DataBindingUtil's default component. The deprecated overload then goes
 * to ViewDataBinding to build the concrete binding.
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
 * Typed handle to the views of uclfantasy_layout_my_team_round_status.
 */
public abstract class UclfantasyLayoutMyTeamRoundStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeftLabelIcon;

  @NonNull
  public final AppCompatTextView tvLeftLabel;

  @NonNull
  public final AppCompatTextView tvLeftLabelValue;

  /**
   * The local field count is passed to ViewDataBinding unchanged, and the views arrive already
   * cast by the subclass.
   */
  protected UclfantasyLayoutMyTeamRoundStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLeftLabelIcon, AppCompatTextView tvLeftLabel, AppCompatTextView tvLeftLabelValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftLabelIcon = ivLeftLabelIcon;
    this.tvLeftLabel = tvLeftLabel;
    this.tvLeftLabelValue = tvLeftLabelValue;
  }

  @NonNull
  public static UclfantasyLayoutMyTeamRoundStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutMyTeamRoundStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout
    // parameters from XML are ignored until a caller adds it to a parent.
    return ViewDataBinding.<UclfantasyLayoutMyTeamRoundStatusBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_my_team_round_status, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutMyTeamRoundStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutMyTeamRoundStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutMyTeamRoundStatusBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_my_team_round_status, root, attachToRoot, component);
  }

  public static UclfantasyLayoutMyTeamRoundStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutMyTeamRoundStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated; the cast assumes that view came
    // from this layout.
    return (UclfantasyLayoutMyTeamRoundStatusBinding)bind(component, view, R.layout.uclfantasy_layout_my_team_round_status);
  }
}
