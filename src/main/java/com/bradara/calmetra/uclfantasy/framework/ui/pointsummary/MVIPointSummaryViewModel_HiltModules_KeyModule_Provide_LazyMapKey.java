package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the same key as the binds module, so both entries refer to the one view model class.
 */
@IdentifierNameString
@DaggerGenerated
public final class MVIPointSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MVIPointSummaryViewModel keepFieldType;

  /**
   * Class name used as the lazy map key for the view model.
   */
  @SuppressWarnings("StringsCompareEquality")
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.MVIPointSummaryViewModel";
}
