/*
 * Holds one integer constant, zero, under Dagger's DaggerGenerated and IdentifierNameString
 * annotations.
 */
package com.bradara.feature.presentation.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UefaTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
