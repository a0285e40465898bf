/*
 * Holds the four text views of the points and rank balloon, each looked up by id from a
 * LinearLayout root when the binding is built. It is a plain view binding with no data-binding
 * state: inflate creates the view tree, optionally attaches it, and wraps the root, after which
 * callers reach the views through the public fields and getRoot.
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
 * Typed handle to the views of uclfantasy_layout_balloon_other_user_team_tooltip, the other user's
 * overall points and rank balloon that OtherUserTeamTooltipHelper fills.
 */
public final class UclfantasyLayoutBalloonOtherUserTeamTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabelPts;

  @NonNull
  public final AppCompatTextView tvOverallPts;

  @NonNull
  public final AppCompatTextView tvLabelRank;

  @NonNull
  public final AppCompatTextView tvRank;

  private UclfantasyLayoutBalloonOtherUserTeamTooltipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the root's subtree by id, so the views are resolved once here and then
    // reused.
    tvLabelPts = rootView.findViewById(R.id.tv_label_pts);
    tvOverallPts = rootView.findViewById(R.id.tv_overall_pts);
    tvLabelRank = rootView.findViewById(R.id.tv_label_rank);
    tvRank = rootView.findViewById(R.id.tv_rank);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutBalloonOtherUserTeamTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that the root's layout params still come from
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.uclfantasy_layout_balloon_other_user_team_tooltip, parent, false);
    // When attachToParent is true, parent is used directly, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new UclfantasyLayoutBalloonOtherUserTeamTooltipBinding((LinearLayout) root);
  }
}
