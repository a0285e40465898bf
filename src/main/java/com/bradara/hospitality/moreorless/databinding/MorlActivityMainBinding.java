/*
 * Holds direct references to the More or Less activity's views, found once by id so that callers
 * read fields instead of looking views up. inflate builds the layout and passes it to bind, which
 * finds each required child in a fixed order and builds the binding only when all ten are present;
 * the root must be a FrameLayout.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;

/** The views of morl_activity_main that the code looks up (MoreOrLessActivity's header, background sides, fragment container and message banner). */
public final class MorlActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Where MoreOrLessActivity swaps its fragments.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Shown or hidden by updateHeader, along with headerBar.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final View headerBar;

  /**
   * Toggled by hideTopGradient.
   */
  @NonNull
  public final View topGradient;

  /**
   * highlightSide fades this side to 0.4 alpha when it is not chosen, and does the same to
   * lessSide.
   */
  @NonNull
  public final View moreSide;

  @NonNull
  public final View lessSide;

  /**
   * Shows the session venue; showSession hides it when the venue is null or blank.
   */
  @NonNull
  public final TextView sessionInfo;

  @NonNull
  public final FrameLayout messageBanner;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView messageClose;

  /**
   * Stores the views as given, without checking them; bind is what ensures they exist.
   */
  public MorlActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView logo, @NonNull View headerBar, @NonNull View topGradient, @NonNull View moreSide, @NonNull View lessSide, @NonNull TextView sessionInfo, @NonNull FrameLayout messageBanner, @NonNull TextView messageText, @NonNull ImageView messageClose) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
    this.headerBar = headerBar;
    this.topGradient = topGradient;
    this.moreSide = moreSide;
    this.lessSide = lessSide;
    this.sessionInfo = sessionInfo;
    this.messageBanner = messageBanner;
    this.messageText = messageText;
    this.messageClose = messageClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true and added by hand afterwards, so root
    // is the layout's own root and not the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.morl_activity_main, parent, false);
    // A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static MorlActivityMainBinding bind(@NonNull View rootView) {
    // Always holds the id being searched, so a failed lookup leaves the missing one in it.
    int id;
    // Any failed lookup breaks out of this block, past the return, to the throw; lookups run in
    // order, so with both logo and headerBar missing, logo is the one named.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.topGradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.moreSide;
      View moreSide = ViewBindings.findChildViewById(rootView, id);
      if (moreSide == null) {
        break missingId;
      }

      id = R.id.lessSide;
      View lessSide = ViewBindings.findChildViewById(rootView, id);
      if (lessSide == null) {
        break missingId;
      }

      id = R.id.sessionInfo;
      TextView sessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfo == null) {
        break missingId;
      }

      id = R.id.messageBanner;
      FrameLayout messageBanner = ViewBindings.findChildViewById(rootView, id);
      if (messageBanner == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageClose;
      ImageView messageClose = ViewBindings.findChildViewById(rootView, id);
      if (messageClose == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast needs a FrameLayout root.
      return new MorlActivityMainBinding((FrameLayout) rootView, container, logo, headerBar, topGradient, moreSide, lessSide, sessionInfo, messageBanner, messageText, messageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
