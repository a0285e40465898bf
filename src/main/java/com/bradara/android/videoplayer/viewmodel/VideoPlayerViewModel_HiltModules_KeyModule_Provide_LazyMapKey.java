/*
 * Dagger-generated, IdentifierNameString-marked class whose only member is the constant keyIndex,
 * set to 0.
 */
package com.bradara.android.videoplayer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class VideoPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;
}
