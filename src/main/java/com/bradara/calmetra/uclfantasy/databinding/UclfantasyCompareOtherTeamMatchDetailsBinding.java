/*
 * Wraps the root LinearLayout of one compare block and looks up its title and list by id once, at
 * construction; the static inflate is the only way to build it.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_compare_other_team_match_details, one titled block of the
 * compare-team stats that OtherUserTeamCompareAdapter fills.
 */
public final class UclfantasyCompareOtherTeamMatchDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RecyclerView rvTextDetails;

  private UclfantasyCompareOtherTeamMatchDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    // Both lookups happen once here, so callers read fields instead of searching the tree.
    rvTextDetails = rootView.findViewById(R.id.rv_textDetails);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyCompareOtherTeamMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout's root and can be cast below. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.uclfantasy_compare_other_team_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new UclfantasyCompareOtherTeamMatchDetailsBinding((LinearLayout) root);
  }
}
