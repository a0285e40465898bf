/*
 * Creates an ArticleDetailFragment with its arguments and later reads them back into it. The
 * constructor fills mArguments, build attaches that bundle to a new fragment, and injectArguments
 * copies params and the optional flag into the fragment's fields.
 */
package com.bradara.ucl.ui.article;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.feature.core.navigation.ArticleDetailParams;

public final class ArticleDetailFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public ArticleDetailFragmentBuilder(ArticleDetailParams params) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.params", true);
    new ParcelerArgsBundler().put("params", params, mArguments);
  }

  public ArticleDetailFragment build() {
    ArticleDetailFragment fragment = new ArticleDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(ArticleDetailFragment target) {
    Bundle args = target.getArguments();
    // With no bundle at all nothing can be read, so the fragment must come from build or have had
    // setArguments called.
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment"
            + " with the corresponding FragmentArgs Builder? ");
    // The flag is optional: when the key is absent, isTopLevel keeps whatever value it already
    // had.
    if (args.containsKey("hasBottomNavigation")) {
      target.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    // Presence is tested with the marker key that the constructor writes, not with the "params"
    // key itself.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.params")) {
        throw new IllegalStateException("required argument params is not set");
    }
    target.params = new ParcelerArgsBundler().get("params", args);
  }
}
