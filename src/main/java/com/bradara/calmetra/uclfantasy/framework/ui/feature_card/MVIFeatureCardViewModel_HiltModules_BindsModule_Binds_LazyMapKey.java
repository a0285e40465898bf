/*
 * Holds MVIFeatureCardViewModel's fully qualified class name as a string key. The typed
 * keepFieldType field ties that string to the real class, and the annotations mark both, so tools
 * that rename classes can keep the name and the class in step.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MVIFeatureCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MVIFeatureCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel";
}
