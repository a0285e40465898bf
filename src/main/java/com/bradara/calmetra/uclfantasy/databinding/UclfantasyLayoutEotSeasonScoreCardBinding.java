/*
 * Holds typed references to the five text views of uclfantasy_layout_eot_season_score_card, among
 * them the global rank views, the total points views and the title. There are three ways in:
 * inflate without a parent, inflate into an optional parent, and bind to a view that is already
 * inflated. Each overload that lacks a component looks up DataBindingUtil.getDefaultComponent()
 * and forwards, so only the component-taking forms reach ViewDataBinding. A subclass finds the
 * views and passes them through the protected constructor.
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
 * Typed handle to the views of uclfantasy_layout_eot_season_score_card.
 */
public abstract class UclfantasyLayoutEotSeasonScoreCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvGlobalRank;

  @NonNull
  public final AppCompatTextView tvGlobalRankData;

  @NonNull
  public final AppCompatTextView tvTotalPoints;

  @NonNull
  public final AppCompatTextView tvTotalPts;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * All five parameters are AppCompatTextView, so the compiler cannot catch them being passed in
   * the wrong order; the order must match the field list.
   */
  protected UclfantasyLayoutEotSeasonScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvGlobalRank, AppCompatTextView tvGlobalRankData, AppCompatTextView tvTotalPoints, AppCompatTextView tvTotalPts, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGlobalRank = tvGlobalRank;
    this.tvGlobalRankData = tvGlobalRankData;
    this.tvTotalPoints = tvTotalPoints;
    this.tvTotalPts = tvTotalPts;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static UclfantasyLayoutEotSeasonScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutEotSeasonScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; with a null parent and false,
    // the caller must attach the returned root itself.
    return ViewDataBinding.<UclfantasyLayoutEotSeasonScoreCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_eot_season_score_card, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutEotSeasonScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutEotSeasonScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutEotSeasonScoreCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_eot_season_score_card, root, attachToRoot, component);
  }

  public static UclfantasyLayoutEotSeasonScoreCardBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutEotSeasonScoreCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutEotSeasonScoreCardBinding)bind(component, view, R.layout.uclfantasy_layout_eot_season_score_card);
  }
}
