/*
 * Holds TeamFilterViewModel's fully qualified name as a string key, plus a field of that type
 * marked KeepFieldType so the class stays referenced.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TeamFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This string must match the view model's real package and class name, so renaming or moving the
   * class requires updating it.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterViewModel";

  @KeepFieldType
  static TeamFilterViewModel keepFieldType;
}
