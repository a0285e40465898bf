/*
 * Exposes the three text views of the transfer-summary in/out player row, named for the player
 * out, the player in and the deducted or free points. It also offers static factories that inflate
 * or bind that layout. The data binding library creates the Impl, which passes the views found by
 * id through the protected constructor in slot order. The overloads without a component use the
 * default one.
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
 * Typed handle to the views of uclfantasy_item_md_transfer_summary_in_out_player.
 */
public abstract class UclfantasyItemMdTransferSummaryInOutPlayerBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 and cast to AppCompatTextView, so the layout element must be a text view.
   */
  @NonNull
  public final AppCompatTextView ivPlayerOut;

  @NonNull
  public final AppCompatTextView tvDeductedOrFreePts;

  @NonNull
  public final AppCompatTextView tvPlayerIn;

  /**
   * Argument order follows the Impl's slots: player out, deducted or free points, player in.
   */
  protected UclfantasyItemMdTransferSummaryInOutPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView ivPlayerOut, AppCompatTextView tvDeductedOrFreePts, AppCompatTextView tvPlayerIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayerOut = ivPlayerOut;
    this.tvDeductedOrFreePts = tvDeductedOrFreePts;
    this.tvPlayerIn = tvPlayerIn;
  }

  @NonNull
  public static UclfantasyItemMdTransferSummaryInOutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMdTransferSummaryInOutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and its root layout_
    // attributes are ignored.
    return ViewDataBinding.<UclfantasyItemMdTransferSummaryInOutPlayerBinding>inflateInternal(inflater, R.layout.uclfantasy_item_md_transfer_summary_in_out_player, null, false, component);
  }

  @NonNull
  public static UclfantasyItemMdTransferSummaryInOutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For list rows, pass the parent with false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMdTransferSummaryInOutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemMdTransferSummaryInOutPlayerBinding>inflateInternal(inflater, R.layout.uclfantasy_item_md_transfer_summary_in_out_player, root, attachToRoot, component);
  }

  public static UclfantasyItemMdTransferSummaryInOutPlayerBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemMdTransferSummaryInOutPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemMdTransferSummaryInOutPlayerBinding)bind(component, view, R.layout.uclfantasy_item_md_transfer_summary_in_out_player);
  }
}
