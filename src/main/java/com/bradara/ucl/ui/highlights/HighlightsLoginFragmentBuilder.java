/*
 * Collects the arguments of the highlights login screen into a single Bundle through chained
 * setters and attaches it to a new fragment in build; the key strings must stay in step with the
 * saved-state reads of its view model.
 */
package com.bradara.ucl.ui.highlights;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.features.eidos.api.models.ContentTeaser;

/**
 * Arguments of HighlightsLoginFragment: the required competitionId and the optional video, teaser,
 * season and phase, under the keys its view model reads from its saved state.
 */
public final class HighlightsLoginFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * competitionId is the only value set in the constructor, so every built fragment carries that
   * key, even when the value is null.
   */
  public HighlightsLoginFragmentBuilder(String competitionId) {
    mArguments.putString("competitionId", competitionId);
  }

  public HighlightsLoginFragmentBuilder videoId(String videoId) {
    mArguments.putString("videoId", videoId);
    return this;
  }

  public HighlightsLoginFragmentBuilder videoTitle(String videoTitle) {
    mArguments.putString("videoTitle", videoTitle);
    return this;
  }

  public HighlightsLoginFragmentBuilder subType(String subType) {
    mArguments.putString("subType", subType);
    return this;
  }

  public HighlightsLoginFragmentBuilder seasonYear(String seasonYear) {
    mArguments.putString("seasonYear", seasonYear);
    return this;
  }

  public HighlightsLoginFragmentBuilder phase(String phase) {
    mArguments.putString("phase", phase);
    return this;
  }

  public HighlightsLoginFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  public HighlightsLoginFragmentBuilder contentTeaser(ContentTeaser contentTeaser) {
    // Besides the value, a boolean marker under a separate key records that contentTeaser was
    // written through ParcelerArgsBundler; a reader in this pattern checks the marker before
    // decoding with the same bundler, as PlayerDetailComposeFragmentBuilder does for items.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.contentTeaser", true);
    new ParcelerArgsBundler().put("contentTeaser", contentTeaser, mArguments);
    return this;
  }

  public HighlightsLoginFragment build() {
    HighlightsLoginFragment fragment = new HighlightsLoginFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
