/*
 * Dagger factory for HospitalityLink. Its static makeLink forwards six dependencies by name to
 * HospitalityLink.makeLink, among them the competition getter and setter and the hospitality hub
 * opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.HospitalityHubOpener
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
public class HospitalityLink_MakeLinkFactory : Factory<AppLink> {
  /**
   * Always throws NullPointerException, so the link must come from makeLink.
   */
  override fun get(): AppLink {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun makeLink(
        link: HospitalityLink,
        navigator: Navigator,
        rsRepository: dagger.Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        appCompetitionSetter: AppCompetitionSetter,
        competitionGetterHelper: CompetitionGetterHelper,
        hospitalityHubOpener: HospitalityHubOpener,
    ): AnyAppLink {
      // Arguments go by name in the same order as this method's parameters. The RSRepository Lazy
      // is not resolved here, and no cast is applied because HospitalityLink.makeLink already
      // yields an AnyAppLink.
      return link.makeLink(
          navigator = navigator,
          rsRepository = rsRepository,
          onboardingFlowManager = onboardingFlowManager,
          appCompetitionSetter = appCompetitionSetter,
          competitionGetterHelper = competitionGetterHelper,
          hospitalityHubOpener = hospitalityHubOpener,
      )
    }
  }
}
