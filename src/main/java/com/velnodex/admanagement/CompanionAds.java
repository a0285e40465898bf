package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** All Companion creatives associated with a defined ad. */
final class CompanionAds {

  /** Required field value */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance String
  public final String required;
  // CHECKSTYLE.ON: VisibilityModifier

  /** A list of Companion Ads for the Advert */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a final object
  public final List creatives;
  // CHECKSTYLE.ON: VisibilityModifier

  /**
   * Creates empty companion ads.
   */
  public CompanionAds() {
    // With no creatives, toString returns an empty string, so required is never printed.
    this.required = null;
    this.creatives = Collections.EMPTY_LIST;
  }

  /**
   * Constructs a representation of CompanionAds.
   *
   * @param requiredValue A string identifying the level at which the companion ads must be treated
   * @param companionList A list containing details of the companion ads
   */
  public CompanionAds(final ArrayList companionList, final String requiredValue) {
    this.required = requiredValue;
    // unmodifiableList returns a read-only view, so later changes to companionList still show
    // through creatives.
    this.creatives =
        companionList != null ? Collections.unmodifiableList(companionList) : Collections.EMPTY_LIST;
  }

  @Override
  public final String toString() {
    String s = "";
    if (!creatives.isEmpty()) {
      final StringBuilder sb = new StringBuilder();
      sb.append("\n--- Companion Ads required:").append(required);

      for (CompanionCreative companion : (List<CompanionCreative>) creatives) {
        sb.append(CustomStringBuilder.format(companion));
      }

      s = sb.toString();
    }
    return s;
  }
}
