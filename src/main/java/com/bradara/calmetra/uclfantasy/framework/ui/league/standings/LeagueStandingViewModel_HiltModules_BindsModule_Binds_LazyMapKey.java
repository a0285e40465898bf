/*
 * Holds LeagueStandingViewModel's fully qualified class name in lazyClassKeyName, next to a
 * KeepFieldType-annotated static field typed as that same class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class LeagueStandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   @KeepFieldType
   static LeagueStandingViewModel keepFieldType;
   public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingViewModel";
}
