/*
 * Gives the fully qualified name of AuthViewModel as a string key, with a typed static field
 * marked so the named class is kept.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AuthViewModel authViewModel;

  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel";
}
