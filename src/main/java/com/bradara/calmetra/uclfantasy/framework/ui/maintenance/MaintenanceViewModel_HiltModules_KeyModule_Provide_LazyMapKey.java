/*
 * Holds MaintenanceViewModel's fully qualified name as a string key for the key module. A typed
 * field marked KeepFieldType keeps the class referenced alongside that name.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MaintenanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static MaintenanceViewModel keepFieldType;

    /**
     * The string is identical to the one in the binds-module key class.
     */
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.maintenance.MaintenanceViewModel";
}
