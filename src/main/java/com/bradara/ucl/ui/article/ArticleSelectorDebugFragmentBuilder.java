package com.bradara.ucl.ui.article;

import android.os.Bundle;

/**
 * The article selector debug screen takes no arguments: it gets an empty Bundle.
 */
public final class ArticleSelectorDebugFragmentBuilder {
  public final Bundle args = new Bundle();

  public ArticleSelectorDebugFragment build() {
    ArticleSelectorDebugFragment fragment = new ArticleSelectorDebugFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
