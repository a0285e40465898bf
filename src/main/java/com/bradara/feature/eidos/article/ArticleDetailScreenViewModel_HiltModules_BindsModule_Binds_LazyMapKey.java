/*
 * Dagger-generated holder for the view model's binds-module map key; its only member is KEY.
 */
package com.bradara.feature.eidos.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ArticleDetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
