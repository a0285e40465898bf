/*
 * Dagger factory binding SimulatorOpenerImpl as SimulatorOpener.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.ucl.di.openers.SimulatorOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindSimulatorOpenerFactory : Factory<SimulatorOpener> {
  /**
   * Throws NullPointerException on each call.
   */
  override fun get(): SimulatorOpener = throw NullPointerException()

  companion object {
    // @JvmStatic exposes this as a static method on the factory class for Java callers.
    @JvmStatic
    fun bindSimulatorOpener(simulatorOpener: SimulatorOpenerImpl): SimulatorOpener {
        Preconditions.b(simulatorOpener)
        // Hands back the same SimulatorOpenerImpl after Preconditions.b, typed as SimulatorOpener.
        return simulatorOpener
    }
  }
}
