/*
 * Dagger factory for HomeLink whose static makeLink hands the competition setter, navigator,
 * RSRepository Lazy, onboarding manager and home opener to HomeLink.makeLink by name.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.AppCompetitionSetter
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
public class HomeLink_MakeLinkFactory : Factory<AppLink> {
  /**
   * Always throws NullPointerException; a HomeLink link is only built through makeLink.
   */
  override fun get(): AppLink {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun makeLink(
        link: HomeLink,
        appCompetitionSetter: AppCompetitionSetter,
        navigator: Navigator,
        rsRepository: dagger.Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        homeOpener: HomeOpener,
    ): AnyAppLink {
      // Named arguments decouple this call from parameter order, so reordering either signature
      // leaves the mapping unchanged while the names match. The RSRepository Lazy passes through
      // unresolved, and no cast is applied.
      return link.makeLink(
          appCompetitionSetter = appCompetitionSetter,
          navigator = navigator,
          rsRepository = rsRepository,
          onboardingFlowManager = onboardingFlowManager,
          homeOpener = homeOpener,
      )
    }
  }
}
