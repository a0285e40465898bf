/*
 * Binds the morl_fragment_leaderboard layout: a RecyclerView, a plain View and a MorlTextView
 * under a ConstraintLayout root. The inflate overloads create the tree from the layout resource
 * and delegate to bind, which checks the three ids in order and only then builds the binding. A
 * missing id raises an exception with that id's resource name.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;
import com.bradara.hospitality.moreorless.ui.MorlTextView;

/** The views of morl_fragment_leaderboard that the code looks up (Leaderboard). */
public final class MorlFragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View footer;

  @NonNull
  public final MorlTextView playAgain;

  public MorlFragmentLeaderboardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull View footer, @NonNull MorlTextView playAgain) {
    this.rootView = rootView;
    this.list = list;
    this.footer = footer;
    this.playAgain = playAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the parent is used here
    // only to derive LayoutParams; true with a null parent fails.
    View root = inflater.inflate(R.layout.morl_fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlFragmentLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return, leaving id at the first lookup that came
    // back null.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.playAgain;
      // A view with this id of another class fails the implicit cast at this assignment with
      // ClassCastException.
      MorlTextView playAgain = ViewBindings.findChildViewById(rootView, id);
      if (playAgain == null) {
        break missingId;
      }

      return new MorlFragmentLeaderboardBinding((ConstraintLayout) rootView, list, footer, playAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
