/*
 * Binds the morl_leaderboard_header layout: an ImageView, a plain View and two MorlTextViews under
 * a ConstraintLayout root. Both inflate overloads feed bind, which checks the four ids in order.
 * On the first missing one it throws, naming it, instead of returning a partly filled binding.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;
import com.bradara.hospitality.moreorless.ui.MorlTextView;

/** The views of morl_leaderboard_header that the code looks up (the leaderboard's header row). */
public final class MorlLeaderboardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View tabs;

  @NonNull
  public final MorlTextView venue;

  @NonNull
  public final MorlTextView venues;

  public MorlLeaderboardHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull View tabs, @NonNull MorlTextView venue, @NonNull MorlTextView venues) {
    this.rootView = rootView;
    this.back = back;
    this.tabs = tabs;
    this.venue = venue;
    this.venues = venues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlLeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlLeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes become the parent's LayoutParams.
    // Attachment is done only by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.morl_leaderboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlLeaderboardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id at the first absent view; back is
    // checked before tabs, venue and venues.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.venue;
      MorlTextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      id = R.id.venues;
      // venues is looked up separately from venue and both are required. A view of the wrong class
      // under either id fails the implicit cast with ClassCastException.
      MorlTextView venues = ViewBindings.findChildViewById(rootView, id);
      if (venues == null) {
        break missingId;
      }

      return new MorlLeaderboardHeaderBinding((ConstraintLayout) rootView, back, tabs, venue, venues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
