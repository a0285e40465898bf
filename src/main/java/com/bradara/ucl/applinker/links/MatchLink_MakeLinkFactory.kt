/*
 * Dagger factory for MatchLink whose static makeLink takes the module instance plus its
 * dependencies and forwards them by name to MatchLink.makeLink. The match service, hospitality hub
 * opener and RSRepository arrive as Lazy and pass through unresolved.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized",
)
public class MatchLink_MakeLinkFactory : Factory<AppLink> {
  /**
   * Always throws NullPointerException; links are built only through makeLink.
   */
  override fun get(): AppLink {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Parameter names here differ from the target's. matchServiceLazy goes to matchService,
     * hospitalityHubOpenerLazy to hospitalityHubOpener, rsRepositoryLazy to rsRepository, and the
     * CoroutineScope goes to ioDispatcher. Renaming either side must keep these pairings.
     */
    @JvmStatic
    public fun makeLink(
        matchPollingService: MatchPollingService,
        gameOpener: GameOpener,
        matchDetailOpener: MatchDetailOpener,
        navigator: Navigator,
        onboardingFlowManager: OnboardingFlowManager,
        matchLink: MatchLink,
        matchServiceLazy: dagger.Lazy<MatchService>,
        hospitalityHubOpenerLazy: dagger.Lazy<HospitalityHubOpener>,
        rsRepositoryLazy: dagger.Lazy<RSRepository>,
        coroutineScope: CoroutineScope,
    ): AnyAppLink = matchLink.makeLink(
        matchService = matchServiceLazy,
        hospitalityHubOpener = hospitalityHubOpenerLazy,
        navigator = navigator,
        rsRepository = rsRepositoryLazy,
        onboardingFlowManager = onboardingFlowManager,
        ioDispatcher = coroutineScope,
        gameOpener = gameOpener,
        matchDetailOpener = matchDetailOpener,
        matchPollingService = matchPollingService,
    )
  }
}
