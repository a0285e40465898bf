/*
 * Holds the same class-name key for the KeyModule binding, alongside a field annotated to keep the
 * MVITransferHistoryViewModel type referenced.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MVITransferHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MVITransferHistoryViewModel";

  @KeepFieldType
  static MVITransferHistoryViewModel keepFieldType;
}
