/*
 * Dagger factory for GroupsLink; its static makeLink passes the navigator, RSRepository Lazy,
 * onboarding manager and standings opener by name to GroupsLink.makeLink.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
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
public class GroupsLink_MakeLinkFactory : Factory<AppLink> {
  /**
   * Always throws NullPointerException, so links are built only through makeLink.
   */
  override fun get(): AppLink {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun makeLink(
        link: GroupsLink,
        navigator: Navigator,
        rsRepository: dagger.Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        standingsOpener: StandingsOpener,
    ): AnyAppLink {
      // The RSRepository Lazy is forwarded without calling get, so resolving it is left to
      // GroupsLink.makeLink or later. The returned value must already type as AnyAppLink, since no
      // cast is applied.
      return link.makeLink(
          navigator = navigator,
          rsRepository = rsRepository,
          onboardingFlowManager = onboardingFlowManager,
          standingsOpener = standingsOpener,
      )
    }
  }
}
