/*
 * Gives typed access to six text views of one compare-row layout under a ConstraintLayout root.
 * Each view is found once by id. The static inflate builds the view tree and hands its root to the
 * private constructor, which runs every lookup. getRoot returns that same root, and nothing
 * changes after construction.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_compare_other_team_text_details, one compared stat row
 * (your value, the stat's name, the opponent's value) of OtherUserTeamCompareAdapter.
 */
public final class UclfantasyCompareOtherTeamTextDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvYouLarge;

  @NonNull
  public final AppCompatTextView tvYouSmall;

  @NonNull
  public final AppCompatTextView tvStatTypeLabel;

  @NonNull
  public final AppCompatTextView tvStatTypeLabelSmall;

  @NonNull
  public final AppCompatTextView tvOpponentLargeLabel;

  @NonNull
  public final AppCompatTextView tvOpponentSmallLabel;

  /**
   * Only inflate calls this, so root is always the layout's top view. Each findViewById searches
   * that subtree, and an id missing there would leave its field null despite the annotation.
   */
  private UclfantasyCompareOtherTeamTextDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    tvYouLarge = rootView.findViewById(R.id.tv_you_large);
    tvYouSmall = rootView.findViewById(R.id.tv_you_small);
    tvStatTypeLabel = rootView.findViewById(R.id.tv_stat_type_label);
    tvStatTypeLabelSmall = rootView.findViewById(R.id.tv_stat_type_label_small);
    tvOpponentLargeLabel = rootView.findViewById(R.id.tv_opponent_large_label);
    tvOpponentSmallLabel = rootView.findViewById(R.id.tv_opponent_small_label);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyCompareOtherTeamTextDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params and leaves the
    // add to the next step. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.uclfantasy_compare_other_team_text_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new UclfantasyCompareOtherTeamTextDetailsBinding((ConstraintLayout) root);
  }
}
