/*
 * Holds the transfer filter header's scroll view, header RecyclerView and player-name label in
 * final fields, with static factories to create or attach the binding. The inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each with
 * this layout's id. The library uses that id to build the concrete subclass, which passes the
 * found views to the protected constructor. Overloads without a component take
 * DataBindingUtil.getDefaultComponent().
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_transfer_filter_header.
 */
public abstract class UclfantasyLayoutTransferFilterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final HorizontallyListenableScrollView hsvStatsHeader;

  /**
   * Only the view is found here. Its adapter and layout manager, if any, must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final AppCompatTextView tvLabelPlayerName;

  /**
   * The three views come from the subclass already cast, in this parameter order, and
   * _localFieldCount comes in as 0.
   */
  protected UclfantasyLayoutTransferFilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontallyListenableScrollView hsvStatsHeader, RecyclerView rvHeader, AppCompatTextView tvLabelPlayerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvStatsHeader = hsvStatsHeader;
    this.rvHeader = rvHeader;
    this.tvLabelPlayerName = tvLabelPlayerName;
  }

  @NonNull
  public static UclfantasyLayoutTransferFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutTransferFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the returned root is detached until the caller adds it.
    return ViewDataBinding.<UclfantasyLayoutTransferFilterHeaderBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_transfer_filter_header, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutTransferFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutTransferFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, gives the new view its layout params, and attachToRoot true also adds
    // the view to root.
    return ViewDataBinding.<UclfantasyLayoutTransferFilterHeaderBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_transfer_filter_header, root, attachToRoot, component);
  }

  public static UclfantasyLayoutTransferFilterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutTransferFilterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps this layout id to the binding class, so the result casts to this type.
    return (UclfantasyLayoutTransferFilterHeaderBinding)bind(component, view, R.layout.uclfantasy_layout_transfer_filter_header);
  }
}
