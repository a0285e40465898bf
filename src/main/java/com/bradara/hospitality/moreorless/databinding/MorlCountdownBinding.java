/*
 * Binds the countdown layout's child views to typed fields so callers can reach them without
 * repeated lookups. The static bind method searches the given root for five required children by
 * resource ID in a fixed order, then passes them with the root to the constructor. The instance
 * afterwards only hands them back through its fields and getRoot. If any child is absent, bind
 * throws instead of returning a partly filled binding, and the message names the first missing ID.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bradara.euro2016.R;

public final class MorlCountdownBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Group countdown;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final FrameLayout progressMarker;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView quizText;

  /**
   * Stores references only; bind is the path that checks each argument was actually found.
   */
  public MorlCountdownBinding(@NonNull View rootView, @NonNull Group countdown,
      @NonNull CircularProgressIndicator progressBar, @NonNull FrameLayout progressMarker,
      @NonNull TextView progressValue, @NonNull TextView quizText) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.progressBar = progressBar;
    this.progressMarker = progressMarker;
    this.progressValue = progressValue;
    this.quizText = quizText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlCountdownBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the missing view;
    // e.g. if countdown and progressBar are found but progressMarker is not, id stays
    // R.id.progressMarker.
    int id;
    missingId: {
      id = R.id.countdown;
      Group countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressMarker;
      FrameLayout progressMarker = ViewBindings.findChildViewById(rootView, id);
      if (progressMarker == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.quizText;
      TextView quizText = ViewBindings.findChildViewById(rootView, id);
      if (quizText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new MorlCountdownBinding(rootView, countdown, progressBar, progressMarker,
          progressValue, quizText);
    }
    // Turns the numeric ID into its resource name for a readable message; lookups stop at the
    // first missing view, so later missing ones are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
