/*
 * Records SharedSponsorViewModel's class name as a string map key for its view-model binding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SharedSponsorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel";

  /**
   * An annotated field whose declared type ties the string key to the real class.
   */
  @KeepFieldType
  static SharedSponsorViewModel keepFieldType;
}
