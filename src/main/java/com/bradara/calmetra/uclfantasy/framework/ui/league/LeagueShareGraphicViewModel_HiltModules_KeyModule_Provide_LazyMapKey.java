/*
 * Keeps the league share-graphic view model's fully qualified class name in lazyClassKeyName, with
 * an unassigned field of that type marked with KeepFieldType.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class LeagueShareGraphicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicViewModel";

    @KeepFieldType
    static LeagueShareGraphicViewModel keepFieldType;

}
