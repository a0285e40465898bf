/*
 * Key-module counterpart of the binds-module key: lazyClassKeyName must spell the view model's
 * fully qualified name, and keepFieldType keeps a typed reference to that class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TransferSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TransferSearchFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterViewModel";

}
