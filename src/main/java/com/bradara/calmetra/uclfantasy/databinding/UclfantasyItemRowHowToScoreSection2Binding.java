/*
 * Declares the two typed view fields of uclfantasy_item_row_how_to_score_section2, plus static
 * inflate and bind factories. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind
 * with this layout's id to build the concrete subclass.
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
 * Typed handle to the views of uclfantasy_item_row_how_to_score_section2.
 */
public abstract class UclfantasyItemRowHowToScoreSection2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPts;

  @NonNull
  public final AppCompatTextView tvSectionLabel;

  /**
   * Receives views already located in the inflated tree; it does no lookup itself.
   */
  protected UclfantasyItemRowHowToScoreSection2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvPts, AppCompatTextView tvSectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPts = tvPts;
    this.tvSectionLabel = tvSectionLabel;
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemRowHowToScoreSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<UclfantasyItemRowHowToScoreSection2Binding>inflateInternal(inflater, R.layout.uclfantasy_item_row_how_to_score_section2, null, false, component);
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemRowHowToScoreSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<UclfantasyItemRowHowToScoreSection2Binding>inflateInternal(inflater, R.layout.uclfantasy_item_row_how_to_score_section2, root, attachToRoot, component);
  }

  public static UclfantasyItemRowHowToScoreSection2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemRowHowToScoreSection2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout, because the result is cast to this binding type.
    return (UclfantasyItemRowHowToScoreSection2Binding)bind(component, view, R.layout.uclfantasy_item_row_how_to_score_section2);
  }
}
