/*
 * Binds the toolbar layout's children to typed fields: a close area, the score text, its enclosing
 * block, its label and the toolbar itself. The static bind method takes a ConstraintLayout root
 * and looks each child up by resource ID in a fixed order. It hands the found views to the
 * constructor, and getRoot later returns that root. Any lookup that finds nothing stops the search
 * and throws with the resource name of that ID, so a binding is only built when every required
 * view is present.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;
import com.bradara.hospitality.moreorless.ui.MorlTextView;

public final class MorlToolbarBinding implements ViewBinding {
  /**
   * Declared as View though bind only accepts a ConstraintLayout, so getRoot returns the root
   * under the wider type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreBlock;

  @NonNull
  public final MorlTextView scoreLabel;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Assigns the given views without checking them; the lookups in bind are what guarantee none is
   * null.
   */
  public MorlToolbarBinding(@NonNull View rootView, @NonNull RelativeLayout close,
      @NonNull TextView score, @NonNull LinearLayout scoreBlock, @NonNull MorlTextView scoreLabel,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.score = score;
    this.scoreBlock = scoreBlock;
    this.scoreLabel = scoreLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlToolbarBinding bind(@NonNull ConstraintLayout rootView) {
    int id;
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Required like the others: a layout without closeIcon makes bind throw with that view's
      // name.
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreBlock;
      LinearLayout scoreBlock = ViewBindings.findChildViewById(rootView, id);
      if (scoreBlock == null) {
        break missingId;
      }

      id = R.id.scoreLabel;
      MorlTextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new MorlToolbarBinding(rootView, close, score, scoreBlock, scoreLabel, toolbar);
    }
    // id still holds the ID of the failed lookup, e.g. R.id.scoreBlock when only that view is
    // absent, so the message names it rather than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
