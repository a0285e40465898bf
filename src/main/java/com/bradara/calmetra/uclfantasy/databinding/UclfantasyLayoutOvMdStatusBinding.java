/*
 * Holds typed handles for the match-day status layout: two buttons, a RecyclerView of points and
 * three text views. Every inflate and bind overload reaches a ViewDataBinding helper keyed by
 * R.layout.uclfantasy_layout_ov_md_status. That helper builds the concrete subclass, which passes
 * the found views into the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_md_status.
 */
public abstract class UclfantasyLayoutOvMdStatusBinding extends ViewDataBinding {
  /**
   * Both buttons are separate views with their own ids, in slots 1 and 2 of the subclass.
   */
  @NonNull
  public final MaterialButton btnViewPointSummary;

  @NonNull
  public final MaterialButton btnViewPts;

  /**
   * List of points rows. Its item layout, uclfantasy_layout_ov_md_status_score_item, is bound by
   * its own binding class, not by this one.
   */
  @NonNull
  public final RecyclerView rvMdPoints;

  @NonNull
  public final AppCompatTextView tvLabelScoreSoFar;

  @NonNull
  public final AppCompatTextView tvMdScore;

  @NonNull
  public final AppCompatTextView tvRoundLabel;

  /**
   * The fields are final and set only here, from arguments ordered like slots 1 to 6.
   */
  protected UclfantasyLayoutOvMdStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewPointSummary, MaterialButton btnViewPts, RecyclerView rvMdPoints, AppCompatTextView tvLabelScoreSoFar, AppCompatTextView tvMdScore, AppCompatTextView tvRoundLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewPointSummary = btnViewPointSummary;
    this.btnViewPts = btnViewPts;
    this.rvMdPoints = rvMdPoints;
    this.tvLabelScoreSoFar = tvLabelScoreSoFar;
    this.tvMdScore = tvMdScore;
    this.tvRoundLabel = tvRoundLabel;
  }

  /**
   * Uses the default component and no parent, so the root is returned detached.
   */
  @NonNull
  public static UclfantasyLayoutOvMdStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; takes an explicit component, with a null parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvMdStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvMdStatusBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_md_status, null, false, component);
  }

  /**
   * When root is null, attachToRoot is ignored and the root gets no parent layout params.
   */
  @NonNull
  public static UclfantasyLayoutOvMdStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvMdStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvMdStatusBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_md_status, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static UclfantasyLayoutOvMdStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the cast assumes the view came from this layout.
   */
  @Deprecated
  public static UclfantasyLayoutOvMdStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvMdStatusBinding)bind(component, view, R.layout.uclfantasy_layout_ov_md_status);
  }
}
