/*
 * Binds the morl_fragment_lobby layout, whose six looked-up views are all MorlTextViews, under a
 * ConstraintLayout root. Both inflate overloads build the tree and end in bind. bind searches the
 * ids in a fixed order, stops at the first one it cannot find and throws, and otherwise builds the
 * binding from the found views. Callers read the views through the public final fields and the
 * root through getRoot.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;
import com.bradara.hospitality.moreorless.ui.MorlTextView;

/** The views of morl_fragment_lobby that the code looks up (Lobby, around the toolbar). */
public final class MorlFragmentLobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MorlTextView leaderboard;

  @NonNull
  public final MorlTextView login;

  @NonNull
  public final MorlTextView play;

  @NonNull
  public final MorlTextView playLabel;

  @NonNull
  public final MorlTextView title;

  @NonNull
  public final MorlTextView tryAsGuest;

  /**
   * Takes the views in the same order bind finds them; nothing here checks for null, so bind is
   * what guarantees non-null fields.
   */
  public MorlFragmentLobbyBinding(@NonNull ConstraintLayout rootView, @NonNull MorlTextView leaderboard, @NonNull MorlTextView login, @NonNull MorlTextView play, @NonNull MorlTextView playLabel, @NonNull MorlTextView title, @NonNull MorlTextView tryAsGuest) {
    this.rootView = rootView;
    this.leaderboard = leaderboard;
    this.login = login;
    this.play = play;
    this.playLabel = playLabel;
    this.title = title;
    this.tryAsGuest = tryAsGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams, but the view is attached only below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.morl_fragment_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlFragmentLobbyBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the id of the first missing view; with
    // play and title both absent, the message names play.
    missingId: {
      id = R.id.leaderboard;
      MorlTextView leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.login;
      MorlTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.play;
      MorlTextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playLabel;
      MorlTextView playLabel = ViewBindings.findChildViewById(rootView, id);
      if (playLabel == null) {
        break missingId;
      }

      id = R.id.title;
      MorlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryAsGuest;
      MorlTextView tryAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (tryAsGuest == null) {
        break missingId;
      }

      // The root cast happens after all six lookups, so a wrong root type throws
      // ClassCastException only when every view was found.
      return new MorlFragmentLobbyBinding((ConstraintLayout) rootView, leaderboard, login, play, playLabel, title, tryAsGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
