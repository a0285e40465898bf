/*
 * Plain view binding, without data binding, for the transfer point summary layout. inflate builds
 * the view tree, and the private constructor looks up each child by id once and keeps it in a
 * final field. The two included layouts are wrapped by their own classes' bind methods, so their
 * inner views are reached through inclTransferHistorySummary and inclRetryLayout rather than
 * through this class.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed handle to the views of uclfantasy_fragment_transfer_point_summary that
 * TransferPointSummaryFragment binds: the collapsing header with the summary card, the matchday
 * list and the retry layout.
 */
public final class UclfantasyFragmentTransferPointSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final UclfantasyLayoutTransferHistoryTopCardBinding inclTransferHistorySummary;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageButton imgBtnToolbarMenu;

  @NonNull
  public final RecyclerView rvTransferSummaryBody;

  @NonNull
  public final UclfantasyLayoutRetryBinding inclRetryLayout;

  /**
   * Does every lookup once at construction, so callers keep the binding instead of repeating
   * findViewById.
   */
  private UclfantasyFragmentTransferPointSummaryBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    appbar = rootView.findViewById(R.id.appbar);
    collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
    // The included card's root view is wrapped in its own binding object.
    inclTransferHistorySummary = UclfantasyLayoutTransferHistoryTopCardBinding.bind(rootView.findViewById(R.id.incl_transfer_history_summary));
    toolbar = rootView.findViewById(R.id.toolbar);
    imgBtnToolbarMenu = rootView.findViewById(R.id.imgBtn_toolbar_menu);
    rvTransferSummaryBody = rootView.findViewById(R.id.rv_transfer_summary_body);
    inclRetryLayout = UclfantasyLayoutRetryBinding.bind(rootView.findViewById(R.id.incl_retry_layout));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentTransferPointSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned root is the inflated view itself, which
    // the cast below requires to be a CoordinatorLayout; attaching is done by hand.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_transfer_point_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return new UclfantasyFragmentTransferPointSummaryBinding((CoordinatorLayout) root);
  }
}
