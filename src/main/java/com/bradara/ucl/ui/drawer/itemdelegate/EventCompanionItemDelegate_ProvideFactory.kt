/*
 * Dagger Factory typed for NavigationItemFactory, for the event companion menu entry. The
 * companion createProvider takes the EventCompanionItemDelegate, the remote settings repository,
 * the language service, the opener and the preferences object, and builds an
 * EventCompanionItemDelegateProvide1 from all but the delegate.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.ucl.di.EventCompanionPreferencesModuleProvideEventCompanionPreferences1

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class EventCompanionItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun createProvider(
        delegate: EventCompanionItemDelegate, rsRepository: RSRepository,
        ecLanguageService: ECLanguageService, eventCompanionOpener: EventCompanionOpener,
        eventCompanionPreferences: EventCompanionPreferencesModuleProvideEventCompanionPreferences1): EventCompanionItemDelegateProvide1 {
      // The constructor takes the language service before the repository, the reverse of this
      // method's parameter order, so the two are swapped here. The preferences argument is passed
      // where the constructor expects an IECPreferences.
      return EventCompanionItemDelegateProvide1(ecLanguageService, rsRepository, eventCompanionOpener, eventCompanionPreferences)
    }
  }
}
