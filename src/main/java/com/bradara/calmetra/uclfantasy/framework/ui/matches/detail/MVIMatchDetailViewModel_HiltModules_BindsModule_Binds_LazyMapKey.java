/*
 * Keeps the view model's fully qualified name as a lazy class-map key; the KeepFieldType field
 * ties that string to MVIMatchDetailViewModel itself.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MVIMatchDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MVIMatchDetailViewModel";

  @KeepFieldType
  static MVIMatchDetailViewModel keepFieldType;
}
