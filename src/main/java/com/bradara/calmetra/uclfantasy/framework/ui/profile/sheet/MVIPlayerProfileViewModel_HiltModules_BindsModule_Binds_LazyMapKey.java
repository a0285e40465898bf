package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class MVIPlayerProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Referencing the type keeps the view model class, under the name below, alongside this key.
   */
  @KeepFieldType
  static MVIPlayerProfileViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because the view model map is looked
   * up by this string.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.MVIPlayerProfileViewModel";
}
