/*
 * Dagger factory for GamingLink whose static makeLink forwards its dependencies by name to
 * GamingLink.makeLink and returns the result.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.Navigator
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
public class GamingLink_MakeLinkFactory : Factory<AppLink> {
  /**
   * Always throws NullPointerException; a link from this factory comes only from makeLink.
   */
  override fun get(): AppLink {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Unlike the other factories here, RSRepository arrives already resolved rather than as a
     * Lazy. linkHelper is a star-projected Lazy handed on untouched. No cast is needed because the
     * result already types as AnyAppLink.
     */
    @JvmStatic
    public fun makeLink(
        link: GamingLink,
        rsRepository: RSRepository,
        linkHelper: dagger.Lazy<*>,
        navigator: Navigator,
        onboardingFlowManager: OnboardingFlowManager,
        gameOpener: GameOpener,
    ): AnyAppLink = link.makeLink(
        rsRepository = rsRepository,
        linkHelper = linkHelper,
        navigator = navigator,
        onboardingFlowManager = onboardingFlowManager,
        gameOpener = gameOpener,
    )
  }
}
