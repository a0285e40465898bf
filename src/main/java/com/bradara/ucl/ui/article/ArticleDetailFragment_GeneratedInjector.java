/*
 * Hilt entry point in the fragment component; Hilt_ArticleDetailFragment casts its component to it
 * to inject an ArticleDetailFragment once on attach.
 */
package com.bradara.ucl.ui.article;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ArticleDetailFragment.class
)
@GeneratedEntryPoint
public interface ArticleDetailFragment_GeneratedInjector {
  void injectArticleDetail(ArticleDetailFragment articleDetailFragment);
}
