/*
 * Supplies the fully qualified class name of ClubMatchesFragmentViewModel as a String, qualified
 * with the Hilt view model KeySet marker so the name is gathered as the key for that view model.
 * The get method returns the same constant on every call.
 */
package com.bradara.android.core.ui.club.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.viewmodel.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings("nullness:type.argument.type.incompatible")
public final class ClubMatchesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.bradara.android.core.ui.club.matches.ClubMatchesFragmentViewModel";
  }

  public static final class InstanceHolder {
  }
}
