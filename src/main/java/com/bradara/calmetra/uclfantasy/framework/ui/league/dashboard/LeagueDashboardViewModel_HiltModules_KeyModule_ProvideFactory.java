/*
 * Supplies the key module's Boolean through one shared factory instance. create returns the
 * holder's INSTANCE, and get boxes the value from provide, which delegates to
 * LeagueDashboardViewModel_HiltModules.KeyModule.provide.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeagueDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   public static LeagueDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return LeagueDashboardViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return LeagueDashboardViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   /**
    * The nested holder delays building INSTANCE until create first touches it. Class
    * initialization then makes sure that creation happens exactly once.
    */
   public static final class InstanceHolder {
      static final LeagueDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueDashboardViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
