/*
 * Binds the morl_fragment_high_score layout: its root plus four views, an ImageView, two TextViews
 * and a plain View, held as public final fields. Inflation and direct binding both end in bind,
 * which looks the views up by id and returns a binding only when all four exist.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;

/** The views of morl_fragment_high_score that the code looks up (HighScore). */
public final class MorlFragmentHighScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView userId;

  @NonNull
  public final View bottom;

  public MorlFragmentHighScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView score, @NonNull TextView userId, @NonNull View bottom) {
    this.rootView = rootView;
    this.close = close;
    this.score = score;
    this.userId = userId;
    this.bottom = bottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentHighScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentHighScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's LayoutParams. The
    // view is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.morl_fragment_high_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlFragmentHighScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves the id of the first absent view for
    // the message below. The order close, score, userId, bottom decides which one is reported when
    // several are missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Only reached with all four views found; the root cast comes last and throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new MorlFragmentHighScoreBinding((ConstraintLayout) rootView, close, score, userId, bottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
