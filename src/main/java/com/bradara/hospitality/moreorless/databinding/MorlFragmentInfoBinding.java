/*
 * Binds the morl_fragment_info layout, exposing its ConstraintLayout root, an ImageView and a
 * TextView. Each inflate overload creates the tree and calls bind, which fails with an exception
 * naming the first id it cannot find.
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

/** The views of morl_fragment_info that the code looks up (Info). */
public final class MorlFragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView message;

  public MorlFragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView message) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.morl_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlFragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so leaving the block by break keeps the id of the
    // missing view; close is checked before message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Returns only when both views exist.
      return new MorlFragmentInfoBinding((ConstraintLayout) rootView, close, message);
    }
    // getResourceName returns the full resource name in package:type/entry form, used as the
    // message's tail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
