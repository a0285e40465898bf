/*
 * Stores MVIFeatureCardViewModel's full class name as a plain string key. The annotated static
 * field refers to the same class, so renaming tools can rewrite the string to match the class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MVIFeatureCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MVIFeatureCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel";
}
