/*
 * Carries just the lazyClassKey constant and Dagger's DaggerGenerated and IdentifierNameString
 * annotations, with no methods.
 */
package com.bradara.feature.eidos.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VideosListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int lazyClassKey = 0;
}
