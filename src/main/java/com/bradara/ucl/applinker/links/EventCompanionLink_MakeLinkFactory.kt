/*
 * Exposes the EventCompanionLink provider as a Dagger factory whose only working entry is the
 * static makeLink. Callers pass the module instance along with every dependency, and makeLink
 * forwards them by name to EventCompanionLink.makeLink.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.feature.ticketing.data.TicketingPreferences
import com.bradara.ucl.applinker.AppLink
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class EventCompanionLink_MakeLinkFactory : Factory<AppLink> {
  /**
   * Always throws, so this factory can't build a link through Factory.get; the link comes only
   * from makeLink below.
   */
  override fun get(): AppLink {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Named arguments keep each dependency mapped to the right parameter even though
     * eventCompanionLink sits in the middle of this list.
     */
    @JvmStatic
    public fun makeLink(
        ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
        settingsHelperV2: SettingsHelperV2,
        navigator: Navigator,
        onboardingFlowManager: OnboardingFlowManager,
        eventCompanionOpener: EventCompanionOpener,
        ticketingPreferences: TicketingPreferences,
        eventCompanionLink: EventCompanionLink,
        ecPreferences: IECPreferences,
        rsRepository: dagger.Lazy<RSRepository>,
    ): AnyAppLink {
      // The cast holds because EventCompanionLink.makeLink returns an AnyAppLink under its AppLink
      // type. If that body ever built another AppLink, this line would throw ClassCastException.
      return (eventCompanionLink.makeLink(
          ticketsAndBenefitsRepository = ticketsAndBenefitsRepository,
          settingsHelperV2 = settingsHelperV2,
          navigator = navigator,
          onboardingFlowManager = onboardingFlowManager,
          eventCompanionOpener = eventCompanionOpener,
          ticketingPreferences = ticketingPreferences,
          ecPreferences = ecPreferences,
          rsRepository = rsRepository,
      ) as AnyAppLink)
    }
  }
}
