/*
 * Implements Dagger's Factory interface for ClubDetailOpener and carries the Dagger-generated,
 * scope and qualifier metadata annotations; it holds no state and takes no dependencies.
 */
package com.bradara.ucl.di.navigation;

import com.bradara.feature.core.navigation.ClubDetailOpener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenersModule_BindClubDetailOpenerFactory implements Factory<ClubDetailOpener> {
  @Override
  public final ClubDetailOpener get() {
    throw null;
  }
}
