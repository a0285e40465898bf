/*
 * Declares typed handles to the transfer summary layout's views, plus the static entry points that
 * create them. Callers get an instance in one of two ways: by inflating
 * R.layout.uclfantasy_fragment_transfer_summary through an inflate overload, or by wrapping an
 * already inflated view with bind. In both paths the data binding runtime maps the layout id to
 * the concrete subclass, which passes every view into the protected constructor to be stored in
 * final fields. Three fields hold bindings of included layouts rather than views, so their views
 * are reached one level deeper through those objects.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_transfer_summary.
 */
public abstract class UclfantasyFragmentTransferSummaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirmTransfer;

  @NonNull
  public final MaterialButton btnLimitless;

  @NonNull
  public final MaterialButton btnWildcard;

  @NonNull
  public final FrameLayout flAdditionalTransfer;

  @NonNull
  public final FrameLayout flBottomButton;

  /**
   * Binding of the included toolbar layout, not a view; the concrete subclass registers it as a
   * contained binding so it is rebound in the same pass as this one.
   */
  @NonNull
  public final UclfantasyLayoutFantasyToolbarBinding incToolbar;

  /**
   * Nested binding of the included loader layout, reached the same way as incToolbar.
   */
  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  /**
   * Nested binding of the included sponsor layout; its own views are fields of this object.
   */
  @NonNull
  public final UclfantasyItemNonStickySponsorBinding inclSponsorBanner;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvPlayersInOut;

  @NonNull
  public final AppCompatTextView tvLabelAboutToTransfer;

  @NonNull
  public final AppCompatTextView tvLabelAdditionalTransfer;

  @NonNull
  public final AppCompatTextView tvLabelFreeTransfer;

  @NonNull
  public final AppCompatTextView tvLabelRemainingBudget;

  @NonNull
  public final AppCompatTextView tvLabelSummary;

  @NonNull
  public final AppCompatTextView tvLabelTransDeadline;

  @NonNull
  public final AppCompatTextView tvPlayChip;

  @NonNull
  public final AppCompatTextView tvTransDeadlineDateTime;

  @NonNull
  public final AppCompatTextView tvValueAdditionalTransfer;

  @NonNull
  public final AppCompatTextView tvValueFreeTransfer;

  @NonNull
  public final AppCompatTextView tvValueRemainingBudget;

  /**
   * Only stores the references, and _localFieldCount goes straight to ViewDataBinding. Many
   * parameters share a type, such as the eleven AppCompatTextView ones, so their order must match
   * what the concrete subclass passes from its bindings array; a swap would still compile but wire
   * the wrong view to a field.
   */
  protected UclfantasyFragmentTransferSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnConfirmTransfer, MaterialButton btnLimitless, MaterialButton btnWildcard, FrameLayout flAdditionalTransfer, FrameLayout flBottomButton, UclfantasyLayoutFantasyToolbarBinding incToolbar, UclfantasyLayoutLoaderBinding inclLoader, UclfantasyItemNonStickySponsorBinding inclSponsorBanner, NestedScrollView nsv, RecyclerView rvPlayersInOut, AppCompatTextView tvLabelAboutToTransfer, AppCompatTextView tvLabelAdditionalTransfer, AppCompatTextView tvLabelFreeTransfer, AppCompatTextView tvLabelRemainingBudget, AppCompatTextView tvLabelSummary, AppCompatTextView tvLabelTransDeadline, AppCompatTextView tvPlayChip, AppCompatTextView tvTransDeadlineDateTime, AppCompatTextView tvValueAdditionalTransfer, AppCompatTextView tvValueFreeTransfer, AppCompatTextView tvValueRemainingBudget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmTransfer = btnConfirmTransfer;
    this.btnLimitless = btnLimitless;
    this.btnWildcard = btnWildcard;
    this.flAdditionalTransfer = flAdditionalTransfer;
    this.flBottomButton = flBottomButton;
    this.incToolbar = incToolbar;
    this.inclLoader = inclLoader;
    this.inclSponsorBanner = inclSponsorBanner;
    this.nsv = nsv;
    this.rvPlayersInOut = rvPlayersInOut;
    this.tvLabelAboutToTransfer = tvLabelAboutToTransfer;
    this.tvLabelAdditionalTransfer = tvLabelAdditionalTransfer;
    this.tvLabelFreeTransfer = tvLabelFreeTransfer;
    this.tvLabelRemainingBudget = tvLabelRemainingBudget;
    this.tvLabelSummary = tvLabelSummary;
    this.tvLabelTransDeadline = tvLabelTransDeadline;
    this.tvPlayChip = tvPlayChip;
    this.tvTransDeadlineDateTime = tvTransDeadlineDateTime;
    this.tvValueAdditionalTransfer = tvValueAdditionalTransfer;
    this.tvValueFreeTransfer = tvValueFreeTransfer;
    this.tvValueRemainingBudget = tvValueRemainingBudget;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and uses the
   * default component held by DataBindingUtil.
   */
  @NonNull
  public static UclfantasyFragmentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentTransferSummaryBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_transfer_summary, null, false, component);
  }

  /**
   * Passing a parent lets its layout params apply to the root; with attachToRoot true the root is
   * also added to that parent, as with LayoutInflater.
   */
  @NonNull
  public static UclfantasyFragmentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentTransferSummaryBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_transfer_summary, root, attachToRoot, component);
  }

  public static UclfantasyFragmentTransferSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the runtime ties R.layout.uclfantasy_fragment_transfer_summary to this
   * type's concrete subclass.
   */
  @Deprecated
  public static UclfantasyFragmentTransferSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyFragmentTransferSummaryBinding)bind(component, view, R.layout.uclfantasy_fragment_transfer_summary);
  }
}
