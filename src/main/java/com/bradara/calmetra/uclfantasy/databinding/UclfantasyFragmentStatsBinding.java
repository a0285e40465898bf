/*
 * Gives typed access to the stats screen: a collapsing app bar with separate collapsed and
 * expanded title text views, a back image button and a RecyclerView for the list. A concrete
 * subclass fills the fields through the protected constructor. The inflate overloads create a tree
 * from uclfantasy_fragment_stats and the bind overloads wrap an existing one, with the short forms
 * supplying DataBindingUtil's default component.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed handle to the views of uclfantasy_fragment_stats.
 */
public abstract class UclfantasyFragmentStatsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * collapsedTitle and expandedTitle are two distinct text views, so a title change has to be
   * applied to each one.
   */
  @NonNull
  public final AppCompatTextView collapsedTitle;

  @NonNull
  public final AppCompatTextView expandedTitle;

  @NonNull
  public final AppCompatImageButton iBtnBackButton;

  @NonNull
  public final RecyclerView rvStatsList;

  /**
   * Argument order has to match the subclass's call, which passes the five views in this declared
   * order.
   */
  protected UclfantasyFragmentStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, AppCompatTextView collapsedTitle, AppCompatTextView expandedTitle, AppCompatImageButton iBtnBackButton, RecyclerView rvStatsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsedTitle = collapsedTitle;
    this.expandedTitle = expandedTitle;
    this.iBtnBackButton = iBtnBackButton;
    this.rvStatsList = rvStatsList;
  }

  @NonNull
  public static UclfantasyFragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return ViewDataBinding.<UclfantasyFragmentStatsBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_stats, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is inflated against root when one is given, and added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<UclfantasyFragmentStatsBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_stats, root, attachToRoot, component);
  }

  public static UclfantasyFragmentStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an inflated view of this layout through
    // ViewDataBinding.bind, then casts it.
    return (UclfantasyFragmentStatsBinding)bind(component, view, R.layout.uclfantasy_fragment_stats);
  }
}
