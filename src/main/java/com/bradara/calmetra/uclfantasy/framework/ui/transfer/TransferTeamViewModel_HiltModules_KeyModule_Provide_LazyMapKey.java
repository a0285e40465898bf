/*
 * Stores the view model's fully qualified class name as a string map key for the key module's
 * provide binding, rather than a Class reference.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TransferTeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel";

  @KeepFieldType
  static TransferTeamViewModel keepFieldType;
}
