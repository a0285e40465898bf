package com.bradara.feature.playerranking.subscreens.videos;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to make a key to multi-binding map using {@link IdentifierNameString}.
 *
 */
@DaggerGenerated
@IdentifierNameString
public final class VideosViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The class holds only this constant; its name serves as a map key string.
   */
  public static final int KEY_INDEX = 0;
}
