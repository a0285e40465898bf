/*
 * Binds one morl_leaderboard_item view tree: a plain View and five TextViews under a
 * ConstraintLayout root. Either inflate overload creates the tree and calls bind, which resolves
 * the six ids in a fixed order. It throws, naming the id, at the first one it cannot find;
 * otherwise it builds the binding with all fields set.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;

/** The views of morl_leaderboard_item that the code looks up (one leaderboard row). */
public final class MorlLeaderboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View positionContainer;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView venue;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsLabel;

  /**
   * Takes the views in bind's lookup order; nothing here rejects null, so bind is what keeps every
   * field non-null.
   */
  public MorlLeaderboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull View positionContainer, @NonNull TextView position, @NonNull TextView username, @NonNull TextView venue, @NonNull TextView points, @NonNull TextView pointsLabel) {
    this.rootView = rootView;
    this.positionContainer = positionContainer;
    this.position = position;
    this.username = username;
    this.venue = venue;
    this.points = points;
    this.pointsLabel = pointsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to make LayoutParams for the root, so the row keeps its layout_
    // sizes. Adding it to the parent happens below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.morl_leaderboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlLeaderboardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it holds the first missing id; with
    // position and points both absent, position is reported.
    missingId: {
      id = R.id.positionContainer;
      View positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.venue;
      TextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast to ConstraintLayout comes last.
      return new MorlLeaderboardItemBinding((ConstraintLayout) rootView, positionContainer, position, username, venue, points, pointsLabel);
    }
    // The message ends with the full package:type/entry resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
