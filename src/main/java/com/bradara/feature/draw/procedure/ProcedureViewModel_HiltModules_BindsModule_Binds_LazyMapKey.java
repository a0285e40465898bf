/*
 * Holds only a constant value of zero, under Dagger's generated and identifier-name-string
 * annotations.
 */
package com.bradara.feature.draw.procedure;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ProcedureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int value = 0;
}
