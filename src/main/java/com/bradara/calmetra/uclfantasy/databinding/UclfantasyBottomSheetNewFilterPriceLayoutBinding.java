/*
 * Gives typed access to the eight views of the price filter sheet: a done button, a RecyclerView
 * of labels, a Material Slider, a SwitchCompat and four texts. Static helpers inflate or bind
 * R.layout.uclfantasy_bottom_sheet_new_filter_price_layout. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that call
 * ViewDataBinding. Fields are final and are set once by the protected constructor, which a
 * subclass calls with views it has already found.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * Typed handle to the views of uclfantasy_bottom_sheet_new_filter_price_layout.
 */
public abstract class UclfantasyBottomSheetNewFilterPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDone;

  /**
   * Only the RecyclerView itself is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvLabels;

  /**
   * Named seekBar but typed as a Material Slider, so Slider methods and listeners apply to it, not
   * SeekBar ones.
   */
  @NonNull
  public final Slider seekBar;

  @NonNull
  public final SwitchCompat switchAffordable;

  @NonNull
  public final AppCompatTextView tvAffordablePlayerLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpToLabel;

  @NonNull
  public final AppCompatTextView tvUpToValue;

  /**
   * Parameter order is alphabetical, as are the fields. A subclass must match it, since four of
   * the views are AppCompatTextView and a swap among them would still compile.
   */
  protected UclfantasyBottomSheetNewFilterPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDone, RecyclerView rvLabels, Slider seekBar, SwitchCompat switchAffordable, AppCompatTextView tvAffordablePlayerLabel, AppCompatTextView tvTitle, AppCompatTextView tvUpToLabel, AppCompatTextView tvUpToValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.rvLabels = rvLabels;
    this.seekBar = seekBar;
    this.switchAffordable = switchAffordable;
    this.tvAffordablePlayerLabel = tvAffordablePlayerLabel;
    this.tvTitle = tvTitle;
    this.tvUpToLabel = tvUpToLabel;
    this.tvUpToValue = tvUpToValue;
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, not attached: the view comes back standalone, and its root's layout_* attributes
    // are not resolved against a parent.
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterPriceLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_price_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet to root; false only borrows root's layout parameters.
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterPriceLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_price_layout, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyBottomSheetNewFilterPriceLayoutBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_new_filter_price_layout);
  }
}
