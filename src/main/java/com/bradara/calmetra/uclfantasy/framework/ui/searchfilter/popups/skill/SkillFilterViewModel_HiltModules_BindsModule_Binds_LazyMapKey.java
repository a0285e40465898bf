/*
 * Holds the fully qualified class name of SkillFilterViewModel as a string key. A field typed to
 * that class sits beside it so the type stays referenced.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings("nullness:initialization.fields.uninitialized")
public final class SkillFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A mutable static, written exactly as the view model's qualified name.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillFilterViewModel";

  @KeepFieldType
  static SkillFilterViewModel keepFieldType;
}
