/*
 * Holds only one static int constant, mapKey, set to 0, under the DaggerGenerated and
 * IdentifierNameString annotations.
 */
package com.bradara.ucl.ui.podcastfragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PodcastScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
