/*
 * Gives typed access to eleven views of the match-day transfer-summary item, among them a players
 * in/out list, a booster icon and text, deducted-points labels and divider views. It also offers
 * static factories that inflate or bind that layout. The data binding library builds the Impl,
 * which looks the views up by id and passes them through the protected constructor in slot order.
 * The overloads without a component use the default component, and the single-argument inflate
 * attaches to no parent.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_md_transfer_summary_point.
 */
public abstract class UclfantasyItemMdTransferSummaryPointBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBoosterPlayedIcon;

  /**
   * Typed as LinearLayout, so the ll_body element must be one; the Impl casts slot 2.
   */
  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RecyclerView rvPlayersInOut;

  @NonNull
  public final AppCompatTextView tvBoosterPlayedText;

  @NonNull
  public final AppCompatTextView tvDeductedLabel;

  @NonNull
  public final AppCompatTextView tvDeductedPts;

  @NonNull
  public final AppCompatTextView tvDidNotPlay;

  @NonNull
  public final AppCompatTextView tvFreeAndUnlimited;

  @NonNull
  public final AppCompatTextView tvMatchDayLabel;

  /**
   * A plain View rather than a typed widget, so only View methods such as visibility and
   * background are available without casting.
   */
  @NonNull
  public final View viewBoosterIndicator;

  @NonNull
  public final View viewDivider;

  /**
   * The parameters match the Impl's slots 1 to 11 in order; any change here must be mirrored in
   * the Impl's casts.
   */
  protected UclfantasyItemMdTransferSummaryPointBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBoosterPlayedIcon, LinearLayout llBody, RecyclerView rvPlayersInOut, AppCompatTextView tvBoosterPlayedText, AppCompatTextView tvDeductedLabel, AppCompatTextView tvDeductedPts, AppCompatTextView tvDidNotPlay, AppCompatTextView tvFreeAndUnlimited, AppCompatTextView tvMatchDayLabel, View viewBoosterIndicator, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBoosterPlayedIcon = ivBoosterPlayedIcon;
    this.llBody = llBody;
    this.rvPlayersInOut = rvPlayersInOut;
    this.tvBoosterPlayedText = tvBoosterPlayedText;
    this.tvDeductedLabel = tvDeductedLabel;
    this.tvDeductedPts = tvDeductedPts;
    this.tvDidNotPlay = tvDidNotPlay;
    this.tvFreeAndUnlimited = tvFreeAndUnlimited;
    this.tvMatchDayLabel = tvMatchDayLabel;
    this.viewBoosterIndicator = viewBoosterIndicator;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static UclfantasyItemMdTransferSummaryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMdTransferSummaryPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the item's root layout_ attributes are not applied.
    return ViewDataBinding.<UclfantasyItemMdTransferSummaryPointBinding>inflateInternal(inflater, R.layout.uclfantasy_item_md_transfer_summary_point, null, false, component);
  }

  @NonNull
  public static UclfantasyItemMdTransferSummaryPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For RecyclerView rows, pass the parent and false so the adapter attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMdTransferSummaryPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is also added to root.
    return ViewDataBinding.<UclfantasyItemMdTransferSummaryPointBinding>inflateInternal(inflater, R.layout.uclfantasy_item_md_transfer_summary_point, root, attachToRoot, component);
  }

  public static UclfantasyItemMdTransferSummaryPointBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the result is cast from the library's generic
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemMdTransferSummaryPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemMdTransferSummaryPointBinding)bind(component, view, R.layout.uclfantasy_item_md_transfer_summary_point);
  }
}
