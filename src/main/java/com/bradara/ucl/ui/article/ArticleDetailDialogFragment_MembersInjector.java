/*
 * Member injector for ArticleDetailDialogFragment whose injectMembers has an empty body, so
 * calling it leaves the instance unchanged.
 */
package com.bradara.ucl.ui.article;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ArticleDetailDialogFragment_MembersInjector implements MembersInjector<ArticleDetailDialogFragment> {

  @Override
  public void injectMembers(ArticleDetailDialogFragment instance) {
  }
}
