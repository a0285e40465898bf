/*
 * Dagger-generated class marked IdentifierNameString that declares a single compile-time int
 * constant, value, equal to zero.
 */
package com.bradara.feature.ticketing.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TicketingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int value = 0;
}
