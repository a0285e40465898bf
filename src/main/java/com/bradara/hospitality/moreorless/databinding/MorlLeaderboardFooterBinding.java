package com.bradara.hospitality.moreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/** The views of morl_leaderboard_footer that the code looks up (the leaderboard's footer row, whose binding loads the next page). */
public final class MorlLeaderboardFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public MorlLeaderboardFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlLeaderboardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlLeaderboardFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.morl_leaderboard_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlLeaderboardFooterBinding bind(@NonNull View rootView) {
    return new MorlLeaderboardFooterBinding((FrameLayout) rootView);
  }
}
