/*
 * Holds final, typed references to the seven id'd views of uclfantasy_item_graph_upcoming_layout:
 * three plain divider views, a top divider text view, an image view and two team text views. The
 * generated subclass fills them once through the protected constructor. The static inflate methods
 * inflate the layout through inflateInternal and return the binding. bind wraps a view tree
 * inflated from the same layout. The component-free overloads delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handle to the views of uclfantasy_item_graph_upcoming_layout.
 */
public abstract class UclfantasyItemGraphUpcomingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomDividerUpper;

  @NonNull
  public final View colorDividerTop;

  @NonNull
  public final AppCompatTextView dividerTop;

  @NonNull
  public final AppCompatImageView imgATeamUrl;

  @NonNull
  public final AppCompatTextView txtTeam;

  @NonNull
  public final AppCompatTextView txtTeamAwayHome;

  /**
   * Parameters follow the subclass's slots 1 to 7, from bottomDivider to txtTeamAwayHome.
   * _localFieldCount arrives as 0.
   */
  protected UclfantasyItemGraphUpcomingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, View bottomDividerUpper, View colorDividerTop, AppCompatTextView dividerTop, AppCompatImageView imgATeamUrl, AppCompatTextView txtTeam, AppCompatTextView txtTeamAwayHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.bottomDividerUpper = bottomDividerUpper;
    this.colorDividerTop = colorDividerTop;
    this.dividerTop = dividerTop;
    this.imgATeamUrl = imgATeamUrl;
    this.txtTeam = txtTeam;
    this.txtTeamAwayHome = txtTeamAwayHome;
  }

  @NonNull
  public static UclfantasyItemGraphUpcomingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() and the root element's layout
    // params are not used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphUpcomingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemGraphUpcomingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_upcoming_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemGraphUpcomingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root, when given, supplies layout params. The view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphUpcomingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemGraphUpcomingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_upcoming_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemGraphUpcomingLayoutBinding bind(@NonNull View view) {
    // Expects the root view of this layout and casts the bound result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemGraphUpcomingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemGraphUpcomingLayoutBinding)bind(component, view, R.layout.uclfantasy_item_graph_upcoming_layout);
  }
}
