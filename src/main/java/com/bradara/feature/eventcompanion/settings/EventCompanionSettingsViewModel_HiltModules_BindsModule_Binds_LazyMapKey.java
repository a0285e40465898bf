/*
 * Dagger-generated holder, annotated with IdentifierNameString, whose only member is the constant
 * bindsKeyIndex, fixed at 0.
 */
package com.bradara.feature.eventcompanion.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EventCompanionSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int bindsKeyIndex = 0;
}
