/*
 * Holds the view model's fully qualified class name as a string key, next to a field typed to that
 * class; the string has to change whenever the class is renamed or moved.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key accessor for CLASS_KEY key
 */
@IdentifierNameString
@DaggerGenerated
public final class MVIOtherUserTeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MVIOtherUserTeamViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.MVIOtherUserTeamViewModel";
}
