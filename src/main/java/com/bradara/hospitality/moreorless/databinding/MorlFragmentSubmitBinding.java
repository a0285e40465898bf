/*
 * Binds the morl_fragment_submit layout: five MorlTextViews and one ImageView under a
 * ConstraintLayout root. Inflation and direct binding share bind, which looks each id up in order.
 * It builds the binding only once all six views were found, and otherwise throws with the resource
 * name of the first absent one.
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

/** The views of morl_fragment_submit that the code looks up (Submit). */
public final class MorlFragmentSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MorlTextView badge;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MorlTextView play;

  @NonNull
  public final MorlTextView playLabel;

  @NonNull
  public final MorlTextView score;

  @NonNull
  public final MorlTextView submit;

  /**
   * Assigns the views in the order bind passes them; the annotations are not enforced at run time.
   */
  public MorlFragmentSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull MorlTextView badge, @NonNull ImageView close, @NonNull MorlTextView play, @NonNull MorlTextView playLabel, @NonNull MorlTextView score, @NonNull MorlTextView submit) {
    this.rootView = rootView;
    this.badge = badge;
    this.close = close;
    this.play = play;
    this.playLabel = playLabel;
    this.score = score;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for LayoutParams only and never attaches. Attaching happens
    // through addView when attachToParent is true, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.morl_fragment_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlFragmentSubmitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so on a break it names the first view not found;
    // badge is checked first and submit last.
    missingId: {
      id = R.id.badge;
      MorlTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.close;
      // close is declared as ImageView, the only non-MorlTextView here; a view of another class
      // under this id throws ClassCastException at the implicit cast.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.score;
      MorlTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.submit;
      MorlTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new MorlFragmentSubmitBinding((ConstraintLayout) rootView, badge, close, play, playLabel, score, submit);
    }
    // getResourceName yields the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
