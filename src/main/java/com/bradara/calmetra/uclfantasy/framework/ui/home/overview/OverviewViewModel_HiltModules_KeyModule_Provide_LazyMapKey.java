/*
 * Holds OverviewViewModel's fully qualified class name as a string key, with a field of that class
 * marked @KeepFieldType so the class stays tied to this key.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewViewModel";

    @KeepFieldType
    static OverviewViewModel keepFieldType;
}
