/*
 * Gives typed, non-null access to nine views of the morl_fragment_game layout plus its root. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * finds each view by id in a fixed order and constructs the binding only after every lookup has
 * succeeded. A missing id ends the search at the first gap and raises an exception naming it, so a
 * layout edit that drops or renames one of these ids fails here rather than at first use.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;
import com.bradara.hospitality.moreorless.ui.MorlTextView;

/** The views of morl_fragment_game that the code looks up (Game, around the toolbar and the countdown). */
public final class MorlFragmentGameBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root element must be of
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MorlTextView more;

  @NonNull
  public final MorlTextView less;

  @NonNull
  public final View badgeMore;

  @NonNull
  public final View badgeLess;

  @NonNull
  public final MorlTextView bottomCta;

  @NonNull
  public final FrameLayout moreStatus;

  @NonNull
  public final TextView moreStatusLabel;

  @NonNull
  public final FrameLayout lessStatus;

  @NonNull
  public final TextView lessStatusLabel;

  /**
   * Stores the references as given; only bind checks them against null before calling this.
   */
  public MorlFragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull MorlTextView more, @NonNull MorlTextView less, @NonNull View badgeMore, @NonNull View badgeLess, @NonNull MorlTextView bottomCta, @NonNull FrameLayout moreStatus, @NonNull TextView moreStatusLabel, @NonNull FrameLayout lessStatus, @NonNull TextView lessStatusLabel) {
    this.rootView = rootView;
    this.more = more;
    this.less = less;
    this.badgeMore = badgeMore;
    this.badgeLess = badgeLess;
    this.bottomCta = bottomCta;
    this.moreStatus = moreStatus;
    this.moreStatusLabel = moreStatusLabel;
    this.lessStatus = lessStatus;
    this.lessStatusLabel = lessStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type. Attaching is left to the next step, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.morl_fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlFragmentGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves this labeled block, id names
    // the first view not found. With badgeMore and bottomCta both absent, the message names
    // badgeMore.
    missingId: {
      id = R.id.more;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException rather than the missing-view error.
      MorlTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.less;
      MorlTextView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.badgeMore;
      View badgeMore = ViewBindings.findChildViewById(rootView, id);
      if (badgeMore == null) {
        break missingId;
      }

      id = R.id.badgeLess;
      View badgeLess = ViewBindings.findChildViewById(rootView, id);
      if (badgeLess == null) {
        break missingId;
      }

      id = R.id.bottomCta;
      MorlTextView bottomCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomCta == null) {
        break missingId;
      }

      id = R.id.moreStatus;
      FrameLayout moreStatus = ViewBindings.findChildViewById(rootView, id);
      if (moreStatus == null) {
        break missingId;
      }

      id = R.id.moreStatusLabel;
      TextView moreStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreStatusLabel == null) {
        break missingId;
      }

      id = R.id.lessStatus;
      FrameLayout lessStatus = ViewBindings.findChildViewById(rootView, id);
      if (lessStatus == null) {
        break missingId;
      }

      id = R.id.lessStatusLabel;
      TextView lessStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (lessStatusLabel == null) {
        break missingId;
      }

      return new MorlFragmentGameBinding((ConstraintLayout) rootView, more, less, badgeMore, badgeLess, bottomCta, moreStatus, moreStatusLabel, lessStatus, lessStatusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
