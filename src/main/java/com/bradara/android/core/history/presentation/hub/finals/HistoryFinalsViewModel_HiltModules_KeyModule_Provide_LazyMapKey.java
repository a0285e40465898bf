/*
 * Holds one compile-time int constant, mapKey, on a class marked as Dagger-generated and as an
 * identifier-name string holder.
 */
package com.bradara.android.core.history.presentation.hub.finals;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HistoryFinalsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKey = 0;
}
