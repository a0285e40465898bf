/*
 * Holds typed references to the other-user team screen, looked up by id under a ConstraintLayout
 * root. The static inflate builds the view tree and attaches it if asked. It then calls the
 * private constructor, which fills each field with findViewById. The loader include is handed to
 * its own binding's bind method, so callers reach its views through inclLoader.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_other_user_team that OtherUserTeamFragment binds.
 */
public final class UclfantasyFragmentOtherUserTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final ConstraintLayout clBottomControls;

  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivCompareTeam;

  @NonNull
  public final RecyclerView rvLeaguesTeamCompare;

  @NonNull
  public final RecyclerView rvMatchDayCarousel;

  @NonNull
  public final TeamView teamView;

  @NonNull
  public final AppCompatTextView tvCommonPlayers;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotPts;

  private UclfantasyFragmentOtherUserTeamBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    btnNext = rootView.findViewById(R.id.btn_next);
    btnPrevious = rootView.findViewById(com.bradara.euro2016.R.id.btn_previous);
    clBottomControls = rootView.findViewById(R.id.cl_bottom_controls);
    // The include is found by its include-tag id, so the layout's include must carry incl_loader
    // for this lookup to reach the loader's root.
    inclLoader = UclfantasyLayoutLoaderBinding.bind(rootView.findViewById(R.id.incl_loader));
    btnBack = rootView.findViewById(R.id.btn_back);
    ivCompareTeam = rootView.findViewById(R.id.iv_compare_team);
    rvLeaguesTeamCompare = rootView.findViewById(R.id.rv_leagues_team_compare);
    rvMatchDayCarousel = rootView.findViewById(R.id.rv_match_day_carousel);
    teamView = rootView.findViewById(R.id.teamView);
    tvCommonPlayers = rootView.findViewById(R.id.tv_common_players);
    tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvTotPts = rootView.findViewById(R.id.tv_tot_pts);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentOtherUserTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_other_user_team, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // This cast requires the layout's root element to be a ConstraintLayout.
    return new UclfantasyFragmentOtherUserTeamBinding((ConstraintLayout) root);
  }
}
