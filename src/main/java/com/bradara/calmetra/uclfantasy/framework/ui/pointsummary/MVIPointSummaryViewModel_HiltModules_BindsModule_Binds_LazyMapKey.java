package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The string must equal the view model's fully qualified class name, since that name is the map
 * key.
 */
@IdentifierNameString
@DaggerGenerated
public final class MVIPointSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MVIPointSummaryViewModel keepFieldType;

  /**
   * Class name used as the lazy map key for the view model.
   */
  @SuppressWarnings("StringsCompareEquality")
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.MVIPointSummaryViewModel";
}
