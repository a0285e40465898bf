/*
 * Gives PointSummaryFragment typed access to its points-summary screen. The static inflate builds
 * the CoordinatorLayout tree and attaches it if asked. The private constructor then finds each
 * view by id once. The three summary cards share one item layout and the retry view has its own
 * binding, so each of these includes is bound through its binding class's bind method. Callers
 * read every view through the public final fields.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed handle to the views of uclfantasy_fragment_point_summary that PointSummaryFragment binds:
 * the collapsing header with its three points cards, the matchday table, the placeholder and the
 * retry layout.
 */
public final class UclfantasyFragmentPointSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout llPointCards;

  @NonNull
  public final UclfantasyLayoutSummaryItemBinding inclTotPts;

  @NonNull
  public final UclfantasyLayoutSummaryItemBinding inclDeductedPts;

  @NonNull
  public final UclfantasyLayoutSummaryItemBinding inclOverallPts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageButton imgBtnToolbarMenu;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvMdLabel;

  @NonNull
  public final AppCompatTextView tvAvgMdPtsLabel;

  @NonNull
  public final AppCompatTextView tvMdPtsLabel;

  @NonNull
  public final AppCompatTextView tvDeductedPtsLabel;

  @NonNull
  public final AppCompatTextView tvOverallLabel;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final FrameLayout flPlaceholder;

  @NonNull
  public final AppCompatTextView tvPlaceholderText;

  @NonNull
  public final UclfantasyLayoutRetryBinding inclRetryLayout;

  private UclfantasyFragmentPointSummaryBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    appbar = rootView.findViewById(R.id.appbar);
    collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
    llPointCards = rootView.findViewById(R.id.ll_point_cards);
    // The three cards use the same item layout, so only their include ids tell them apart;
    // swapping two ids swaps which card a caller fills.
    inclTotPts = UclfantasyLayoutSummaryItemBinding.bind(rootView.findViewById(R.id.incl_tot_pts));
    inclDeductedPts = UclfantasyLayoutSummaryItemBinding.bind(rootView.findViewById(R.id.incl_deducted_pts));
    inclOverallPts = UclfantasyLayoutSummaryItemBinding.bind(rootView.findViewById(R.id.incl_overall_pts));
    toolbar = rootView.findViewById(R.id.toolbar);
    imgBtnToolbarMenu = rootView.findViewById(R.id.imgBtn_toolbar_menu);
    nsView = rootView.findViewById(R.id.ns_view);
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvMdLabel = rootView.findViewById(R.id.tv_md_label);
    tvAvgMdPtsLabel = rootView.findViewById(R.id.tv_avg_md_pts_label);
    tvMdPtsLabel = rootView.findViewById(R.id.tv_md_pts_label);
    tvDeductedPtsLabel = rootView.findViewById(R.id.tv_deducted_pts_label);
    tvOverallLabel = rootView.findViewById(R.id.tv_overall_label);
    rvPoints = rootView.findViewById(R.id.rv_points);
    flPlaceholder = rootView.findViewById(R.id.fl_placeholder);
    tvPlaceholderText = rootView.findViewById(R.id.tv_placeholder_text);
    // The retry include gets its own binding, so callers reach its views through inclRetryLayout
    // rather than the root.
    inclRetryLayout = UclfantasyLayoutRetryBinding.bind(rootView.findViewById(R.id.incl_retry_layout));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentPointSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_point_summary, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a CoordinatorLayout.
    return new UclfantasyFragmentPointSummaryBinding((CoordinatorLayout) root);
  }
}
