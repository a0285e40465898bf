/*
 * Abstract data-binding class for a list item layout holding a constraint block, a RecyclerView
 * and two text views. Its static factories either inflate the layout or attach to an existing
 * view. Both paths end in the ViewDataBinding base, which builds the concrete subclass and passes
 * the located views into the protected constructor. The overloads without a component fetch the
 * default component and forward to the deprecated overloads, so every entry point reaches
 * inflateInternal or the base bind.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_player_statistics_rv_total_layout.
 */
public abstract class UclfantasyItemPlayerStatisticsRvTotalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTotPts;

  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final AppCompatTextView txtViewTotalLabel;

  @NonNull
  public final AppCompatTextView txtViewTotalPoint;

  /**
   * Receives views the subclass has already found. _localFieldCount is the number of observed
   * fields the base class tracks, and the subclass passes 0.
   */
  protected UclfantasyItemPlayerStatisticsRvTotalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTotPts, RecyclerView rvStats, AppCompatTextView txtViewTotalLabel, AppCompatTextView txtViewTotalPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotPts = clTotPts;
    this.rvStats = rvStats;
    this.txtViewTotalLabel = txtViewTotalLabel;
    this.txtViewTotalPoint = txtViewTotalPoint;
  }

  @NonNull
  public static UclfantasyItemPlayerStatisticsRvTotalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerStatisticsRvTotalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent; the
    // ViewGroup overload is needed inside a list or container.
    return ViewDataBinding.<UclfantasyItemPlayerStatisticsRvTotalLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_statistics_rv_total_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerStatisticsRvTotalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerStatisticsRvTotalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root still supplies layout params while the
    // caller, such as a RecyclerView adapter, adds the view later.
    return ViewDataBinding.<UclfantasyItemPlayerStatisticsRvTotalLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_statistics_rv_total_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerStatisticsRvTotalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerStatisticsRvTotalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout; the base bind looks up
    // the concrete binding by that layout id.
    return (UclfantasyItemPlayerStatisticsRvTotalLayoutBinding)bind(component, view, R.layout.uclfantasy_item_player_statistics_rv_total_layout);
  }
}
