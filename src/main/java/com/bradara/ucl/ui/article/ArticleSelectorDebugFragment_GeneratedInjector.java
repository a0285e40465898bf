/*
 * Hilt entry point in the fragment component; Hilt_ArticleSelectorDebugFragment casts its
 * component to it to inject an ArticleSelectorDebugFragment on first attach.
 */
package com.bradara.ucl.ui.article;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ArticleSelectorDebugFragment.class
)
@GeneratedEntryPoint
public interface ArticleSelectorDebugFragment_GeneratedInjector {
  void injectArticleSelectorDebug(ArticleSelectorDebugFragment articleSelectorDebugFragment);
}
