/*
 * Names the view model class as a string key for the binds-module map entry, and keeps a field of
 * that type so the named class stays referenced.
 */
package com.bradara.calmetra.quizcore.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SharedNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel";

    @KeepFieldType
    static SharedNotificationViewModel keepFieldType;
}
