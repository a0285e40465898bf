/*
 * Stores SkillFilterViewModel's qualified class name as a string, and keeps a static field of that
 * type so the class stays referenced.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings("nullness:initialization.fields.uninitialized")
public final class SkillFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillFilterViewModel";

  @KeepFieldType
  static SkillFilterViewModel keepFieldType;
}
