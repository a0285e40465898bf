/*
 * Stores TeamFilterViewModel's fully qualified name as a string key, alongside a KeepFieldType
 * field of that type that keeps the class referenced.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TeamFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The string has to equal the view model's actual qualified name, so it must change whenever the
   * class is renamed or moved.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterViewModel";

  @KeepFieldType
  static TeamFilterViewModel keepFieldType;
}
