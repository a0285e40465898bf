package com.bradara.calmetra.quizcore.overview.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy class key name of {@link OverviewViewModel} for the Hilt view model map.
 */
@DaggerGenerated
@IdentifierNameString
public final class OverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Declared only so the view model type stays referenced. It is never assigned here.
   */
  @KeepFieldType
  static OverviewViewModel keepFieldType;

  /**
   * Must name the view model class exactly, since this string is its map key.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.overview.presentation.OverviewViewModel";
}
