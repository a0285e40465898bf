/*
 * Supplies a Boolean with no dependencies: create returns one shared factory, whose get calls the
 * static provide, which returns LeagueStandingViewModel_HiltModules.KeyModule.provide().
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LeagueStandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   public static LeagueStandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
      // The holder class is initialized on its first access, so the single instance is created
      // once, at that moment, by JVM class initialization.
      return LeagueStandingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return LeagueStandingViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      // The primitive result is boxed to Boolean here.
      return provide();
   }

   public static final class InstanceHolder {
      static final LeagueStandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueStandingViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
