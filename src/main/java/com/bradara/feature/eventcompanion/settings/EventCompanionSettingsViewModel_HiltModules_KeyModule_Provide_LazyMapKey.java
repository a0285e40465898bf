/*
 * Dagger-generated holder, annotated with IdentifierNameString, whose only member is the constant
 * provideKeyIndex, fixed at 0.
 */
package com.bradara.feature.eventcompanion.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EventCompanionSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int provideKeyIndex = 0;
}
