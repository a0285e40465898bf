/*
 * Keeps the how-to-score view model's fully qualified class name in lazyClassKeyName, with an
 * unassigned field of that type marked with KeepFieldType.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.howtoscore;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HowToScoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreViewModel";

    @KeepFieldType
    static HowToScoreViewModel keepFieldType;

}
