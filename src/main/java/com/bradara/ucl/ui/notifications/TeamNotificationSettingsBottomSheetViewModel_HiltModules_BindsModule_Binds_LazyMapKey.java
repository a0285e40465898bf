/*
 * Holds one int constant KEY, fixed at zero, in a final class carrying Dagger's
 * IdentifierNameString annotation.
 */
package com.bradara.ucl.ui.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TeamNotificationSettingsBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
