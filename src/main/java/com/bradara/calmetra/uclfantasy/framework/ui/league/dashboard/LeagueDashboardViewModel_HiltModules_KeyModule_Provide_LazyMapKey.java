/*
 * Holds the view model's fully qualified class name as the key module's string map key, the same
 * string the binds-module key class uses. The @KeepFieldType field beside it is typed as
 * LeagueDashboardViewModel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class LeagueDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardViewModel";
   @KeepFieldType
   static LeagueDashboardViewModel keepFieldType;
}
