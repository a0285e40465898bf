/*
 * Marker class for Dagger: holds only the constant VALUE, zero, under Dagger's annotations.
 */
package com.bradara.feature.playerranking.subscreens.articles;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ArticlesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
