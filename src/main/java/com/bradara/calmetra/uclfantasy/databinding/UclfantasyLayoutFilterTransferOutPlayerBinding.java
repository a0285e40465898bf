/*
 * Exposes the uclfantasy_layout_filter_transfer_out_player layout: a ConstraintLayout, a
 * HorizontallyListenableScrollView, and two nested bindings for the included player-name and
 * player-stats layouts. The nested bindings are typed as their own binding classes, so callers
 * reach the views inside an include through inclPlayerName and inclPlayerStats rather than through
 * this class. Instances come from the inflate overloads or from bind on an existing view. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking forms, which alone call ViewDataBinding.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerNameRevampedBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerRevampedBinding;
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView;

/**
 * Typed handle to the views of uclfantasy_layout_filter_transfer_out_player.
 */
public abstract class UclfantasyLayoutFilterTransferOutPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTransOut;

  @NonNull
  public final HorizontallyListenableScrollView hsvTransOutPlayerStats;

  /**
   * Becomes part of this binding once the subclass constructor registers it as contained, so
   * rebinding the parent also rebinds this child.
   */
  @NonNull
  public final UclfantasyItemPlayerNameRevampedBinding inclPlayerName;

  @NonNull
  public final UclfantasyItemPlayerRevampedBinding inclPlayerStats;

  /**
   * The child bindings arrive already built; this constructor only stores them, and registering
   * them as contained is done in the subclass constructor.
   */
  protected UclfantasyLayoutFilterTransferOutPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTransOut, HorizontallyListenableScrollView hsvTransOutPlayerStats, UclfantasyItemPlayerNameRevampedBinding inclPlayerName, UclfantasyItemPlayerRevampedBinding inclPlayerStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTransOut = clTransOut;
    this.hsvTransOutPlayerStats = hsvTransOutPlayerStats;
    this.inclPlayerName = inclPlayerName;
    this.inclPlayerStats = inclPlayerStats;
  }

  @NonNull
  public static UclfantasyLayoutFilterTransferOutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFilterTransferOutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutFilterTransferOutPlayerBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_filter_transfer_out_player, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutFilterTransferOutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFilterTransferOutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree, includes and all, is added to root.
    return ViewDataBinding.<UclfantasyLayoutFilterTransferOutPlayerBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_filter_transfer_out_player, root, attachToRoot, component);
  }

  public static UclfantasyLayoutFilterTransferOutPlayerBinding bind(@NonNull View view) {
    // The default component is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutFilterTransferOutPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutFilterTransferOutPlayerBinding)bind(component, view, R.layout.uclfantasy_layout_filter_transfer_out_player);
  }
}
