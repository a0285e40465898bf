/*
 * Holds direct references to the leave prompt's views, found once by id. inflate builds the layout
 * and passes it to bind, which requires the back icon, the yes and no views and two text views
 * under a ConstraintLayout root, and builds the binding only when all five are present.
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

/** The views of morl_fragment_close that the code looks up (the leave prompt of Close, around the countdown). */
public final class MorlFragmentCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as a plain View, so it carries no text of its own; yesText and noText are separate
   * TextViews.
   */
  @NonNull
  public final View yes;

  @NonNull
  public final View no;

  @NonNull
  public final TextView yesText;

  @NonNull
  public final TextView noText;

  /**
   * Takes the views unchecked; only bind guarantees that they exist.
   */
  public MorlFragmentCloseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull View yes, @NonNull View no, @NonNull TextView yesText, @NonNull TextView noText) {
    this.rootView = rootView;
    this.back = back;
    this.yes = yes;
    this.no = no;
    this.yesText = yesText;
    this.noText = noText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so root stays the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.morl_fragment_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlFragmentCloseBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that the throw below can name it.
    int id;
    // Lookups run back, yes, no, yesText, noText; the first one missing breaks out, so only that
    // one is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.yes;
      View yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.no;
      View no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yesText;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      id = R.id.noText;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast needs a ConstraintLayout root.
      return new MorlFragmentCloseBinding((ConstraintLayout) rootView, back, yes, no, yesText, noText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
