/*
 * Lazy map key for the binds module of InAppBrowserViewModel, held as the constant keyValue of 0.
 */
package com.bradara.feature.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class InAppBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;
}
