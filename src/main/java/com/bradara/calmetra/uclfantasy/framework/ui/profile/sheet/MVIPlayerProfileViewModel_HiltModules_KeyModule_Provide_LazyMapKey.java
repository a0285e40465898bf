package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key for the view model key binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class MVIPlayerProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MVIPlayerProfileViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name; both lazy keys use the same string.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.MVIPlayerProfileViewModel";
}
