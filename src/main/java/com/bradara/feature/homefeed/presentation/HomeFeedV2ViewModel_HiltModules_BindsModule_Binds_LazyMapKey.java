/*
 * Declares a single static int, keyIndex, set to 0, and no other members.
 */
package com.bradara.feature.homefeed.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomeFeedV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyIndex = 0;
}
