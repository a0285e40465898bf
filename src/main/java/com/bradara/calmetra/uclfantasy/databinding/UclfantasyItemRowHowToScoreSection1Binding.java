/*
 * Declares the typed view fields for uclfantasy_item_row_how_to_score_section1 and the static
 * factories that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in ViewDataBinding.bind; these build the concrete
 * subclass. The protected constructor only receives the five text views already found in the tree
 * and keeps them in final fields.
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
 * Typed handle to the views of uclfantasy_item_row_how_to_score_section1.
 */
public abstract class UclfantasyItemRowHowToScoreSection1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDef;

  @NonNull
  public final AppCompatTextView tvFwd;

  @NonNull
  public final AppCompatTextView tvGk;

  @NonNull
  public final AppCompatTextView tvMid;

  @NonNull
  public final AppCompatTextView tvSectionLabel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete class
   * passes 0.
   */
  protected UclfantasyItemRowHowToScoreSection1Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDef, AppCompatTextView tvFwd, AppCompatTextView tvGk, AppCompatTextView tvMid, AppCompatTextView tvSectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDef = tvDef;
    this.tvFwd = tvFwd;
    this.tvGk = tvGk;
    this.tvMid = tvMid;
    this.tvSectionLabel = tvSectionLabel;
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemRowHowToScoreSection1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<UclfantasyItemRowHowToScoreSection1Binding>inflateInternal(inflater, R.layout.uclfantasy_item_row_how_to_score_section1, null, false, component);
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemRowHowToScoreSection1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<UclfantasyItemRowHowToScoreSection1Binding>inflateInternal(inflater, R.layout.uclfantasy_item_row_how_to_score_section1, root, attachToRoot, component);
  }

  public static UclfantasyItemRowHowToScoreSection1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemRowHowToScoreSection1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (UclfantasyItemRowHowToScoreSection1Binding)bind(component, view, R.layout.uclfantasy_item_row_how_to_score_section1);
  }
}
