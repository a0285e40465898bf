/*
 * Holds typed references to the six views of the match-day score feature card and offers static
 * factories to inflate that layout or bind to a view already inflated from it. The factory
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass this layout's resource id to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. Every field is assigned once in the
 * constructor from views a subclass has already located.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradara.calmetra.uclfantasy.R;

public abstract class UclfantasyLayoutFeatureCardMatchDayScoreBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFantasy;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLabelPts;

  @NonNull
  public final AppCompatTextView tvPts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are matched to fields by position, so a subclass must pass views in this exact
   * order; the four AppCompatTextView parameters share a type, so swapping them would still
   * compile.
   */
  public UclfantasyLayoutFeatureCardMatchDayScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnFantasy, AppCompatImageView ivImg,
      AppCompatTextView tvDescription, AppCompatTextView tvLabelPts, AppCompatTextView tvPts,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFantasy = btnFantasy;
    this.ivImg = ivImg;
    this.tvDescription = tvDescription;
    this.tvLabelPts = tvLabelPts;
    this.tvPts = tvPts;
    this.tvTitle = tvTitle;
  }

  /**
   * Only the root view of this card layout is valid; the cast in the two-argument bind fails if
   * another binding type comes back.
   */
  public static UclfantasyLayoutFeatureCardMatchDayScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the returned root is not yet in root, but it already has LayoutParams
   * built from root.
   */
  @NonNull
  public static UclfantasyLayoutFeatureCardMatchDayScoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutFeatureCardMatchDayScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardMatchDayScoreBinding)bind(component, view, R.layout.uclfantasy_layout_feature_card_match_day_score);
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFeatureCardMatchDayScoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardMatchDayScoreBinding)inflateInternal(inflater, R.layout.uclfantasy_layout_feature_card_match_day_score, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout_ attributes on the card's root that need a parent are ignored
   * until it is added to a container.
   */
  @NonNull
  public static UclfantasyLayoutFeatureCardMatchDayScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixing the parent to null and attachToRoot to false makes this the same as the three-argument
   * inflate with no container.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutFeatureCardMatchDayScoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardMatchDayScoreBinding)inflateInternal(inflater, R.layout.uclfantasy_layout_feature_card_match_day_score, null, false, component);
  }
}
