/*
 * Assembles the VIDEO link with order 119 and content type VIDEOS. Its work step,
 * VideoLinkOpenLambda, takes the onboarding manager, the Lazy repository and the videos opener. It
 * also takes the concrete LoginManagerProviderImpl rather than the LoginManagerProvider interface
 * that the other factories take.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.di.navigation.LoginManagerProviderImpl

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class VideoLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.a<Any>(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(link: VideoLink,
                rsRepository: Lazy<RSRepository>,
                onboardingFlowManager: OnboardingFlowManager,
                videosOpener: VideosOpener,
                loginManagerProviderImpl: LoginManagerProviderImpl): AnyAppLink {
            val type = CoreContent.Type.VIDEOS
            val first = VideoLinkLambda(link, 0)
            val second = VideoLinkLambda(link, 1)
            // The repository is resolved for the link here, while the open lambda below keeps the
            // Lazy wrapper, so both reach the repository through the same wrapper.
            val repository: RSRepository = rsRepository.get()
            val open = VideoLinkOpenLambda(onboardingFlowManager, loginManagerProviderImpl, rsRepository, videosOpener)
            return AnyAppLink(119, "VIDEO", type, first, second, repository, open)
        }
    }
}
