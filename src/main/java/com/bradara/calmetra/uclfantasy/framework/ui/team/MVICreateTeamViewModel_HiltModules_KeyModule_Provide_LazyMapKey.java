package com.bradara.calmetra.uclfantasy.framework.ui.team;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MVICreateTeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type referenced. The key string must stay equal to its fully qualified
   * name if the class moves or is renamed.
   */
  @KeepFieldType
  static MVICreateTeamViewModel keepFieldType;

  /** Fully qualified name of the view model class, used as the lazy map key. */
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel";
}
