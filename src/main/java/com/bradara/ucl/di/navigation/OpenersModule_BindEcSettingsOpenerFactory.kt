/*
 * Dagger factory binding EventCompanionSettingsOpenerImpl as EventCompanionSettingsOpener.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.ucl.di.openers.EventCompanionSettingsOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * The interface lives in the event companion settings feature package, while the impl comes from
 * ucl.di.openers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindEcSettingsOpenerFactory :
  Factory<EventCompanionSettingsOpener> {
  /**
   * Always throws NullPointerException.
   */
  override fun get(): EventCompanionSettingsOpener = throw NullPointerException()

  companion object {
    @JvmStatic
    fun bindEcSettingsOpener(eventCompanionSettingsOpenerImpl: EventCompanionSettingsOpenerImpl):
        EventCompanionSettingsOpener {
        Preconditions.b(eventCompanionSettingsOpenerImpl)
        // Same instance out as in, retyped to the settings opener interface.
        return eventCompanionSettingsOpenerImpl
    }
  }
}
