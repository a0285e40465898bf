/*
 * Assembles the UEFA_TV link with order 130. Its work step, a MatchesContentLambda, receives both
 * the UEFA TV opener and the video opener, along with the onboarding manager, login provider,
 * navigator and competition switcher.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.presentation.matches.MatchesContentLambda
import com.bradara.feature.presentation.main.UefaTvOpener
import com.bradara.feature.presentation.video.UefaTvVideoOpener
import com.bradara.ucl.applinker.AppLink

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UefaTvLink_MakeLinkFactory : Factory<AppLink> {

  override fun get(): AppLink {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun makeLink(link: UefaTvLink, uefaTvOpener: UefaTvOpener,
        uefaTvVideoOpener: UefaTvVideoOpener, onboardingFlowManager: OnboardingFlowManager,
        rsRepository: Lazy<RSRepository>, navigator: Navigator,
        loginManagerProvider: LoginManagerProvider, competitionSwitcher: Lazy<*>): AnyAppLink {
      val type = CoreContent.Type.UEFA_TV
      val first = UefaTvLinkLambda(link, 0)
      val second = UefaTvLinkLambda(link, 1)
      val repository: RSRepository = rsRepository.get()
      // The competition switcher stays in its Lazy wrapper, and the 11 goes last in the argument
      // list rather than first.
      val open = MatchesContentLambda(uefaTvOpener, uefaTvVideoOpener, onboardingFlowManager,
          loginManagerProvider, competitionSwitcher, navigator, 11)
      return AnyAppLink(130, "UEFA_TV", type, first, second, repository, open)
    }
  }
}
