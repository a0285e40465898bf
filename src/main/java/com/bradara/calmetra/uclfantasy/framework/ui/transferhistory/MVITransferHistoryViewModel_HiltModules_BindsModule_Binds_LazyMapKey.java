/*
 * Holds the ViewModel's fully qualified class name as a string key. The annotated field keeps the
 * MVITransferHistoryViewModel type referenced from this class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MVITransferHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MVITransferHistoryViewModel";

  @KeepFieldType
  static MVITransferHistoryViewModel keepFieldType;
}
