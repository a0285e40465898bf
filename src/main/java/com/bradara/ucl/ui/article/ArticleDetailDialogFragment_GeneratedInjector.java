/*
 * Hilt entry point, installed in the fragment component, that Hilt_ArticleDetailDialogFragment
 * casts its component to in order to inject an ArticleDetailDialogFragment on first attach.
 */
package com.bradara.ucl.ui.article;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ArticleDetailDialogFragment.class
)
@GeneratedEntryPoint
public interface ArticleDetailDialogFragment_GeneratedInjector {
  void injectArticleDetailDialog(ArticleDetailDialogFragment articleDetailDialogFragment);
}
