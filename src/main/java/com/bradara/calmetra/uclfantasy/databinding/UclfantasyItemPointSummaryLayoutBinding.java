/*
 * Plain view binding for a matchday summary row. Inflation builds the LinearLayout root, and the
 * constructor looks up the five text views by id once, so holders can reuse them without searching
 * again.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_point_summary_layout, one matchday row (matchday,
 * average, matchday points, deducted points, overall points) of PointSummaryFragment's list.
 */
public final class UclfantasyItemPointSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMd;

  @NonNull
  public final AppCompatTextView tvAvgMdPts;

  @NonNull
  public final AppCompatTextView tvMdPts;

  @NonNull
  public final AppCompatTextView tvMdDeductedPts;

  @NonNull
  public final AppCompatTextView tvOverallPts;

  private UclfantasyItemPointSummaryLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvMd = rootView.findViewById(R.id.tv_md);
    tvAvgMdPts = rootView.findViewById(R.id.tv_avg_md_pts);
    tvMdPts = rootView.findViewById(R.id.tv_md_pts);
    tvMdDeductedPts = rootView.findViewById(R.id.tv_md_deducted_pts);
    tvOverallPts = rootView.findViewById(R.id.tv_overall_pts);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemPointSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent only provides layout params; the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.uclfantasy_item_point_summary_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new UclfantasyItemPointSummaryLayoutBinding((LinearLayout) root);
  }
}
