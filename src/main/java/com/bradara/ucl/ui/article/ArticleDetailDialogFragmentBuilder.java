/*
 * Writes an ArticleDetailParams into the public mArguments Bundle under "params", after setting a
 * boolean marker key for it.
 */
package com.bradara.ucl.ui.article;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.feature.core.navigation.ArticleDetailParams;

public final class ArticleDetailDialogFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public ArticleDetailDialogFragmentBuilder(ArticleDetailParams params) {
    // The same marker key is what ArticleDetailFragmentBuilder.injectArguments checks to decide
    // that params is present.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.params", true);
    new ParcelerArgsBundler().put("params", params, mArguments);
  }

}
