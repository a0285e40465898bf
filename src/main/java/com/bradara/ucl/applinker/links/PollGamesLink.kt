package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the poll game that a POLLGAMES universal link or a POLLS_* push names (see pollActionHandler).
 * Its order, 143, stands in no file: no other link's predicates take a POLLGAMES destination or a
 * POLLS_* push type, so the chosen value changes no result.
 */
@Module
@InstallIn(SingletonComponent::class)
class PollGamesLink {

    /**
     * Plain string keys for the three poll game types.
     */
    val pollGameTypes: List<String> = listOf("POLLS_POTW", "POLLS_GOTW", "POLLS_TOTW")

    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: RSRepository,
        onboardingFlowManager: OnboardingFlowManager,
        gameOpener: GameOpener,
        articleDetailOpener: ArticleDetailOpener,
    ): AppLink = AnyAppLink(
        order = 143,
        type = "POLLGAMES",
        contentType = CoreContent.Type.POLLGAMES,
        universalLinkPredicate = PollGamesLinkMatcher(this, 0),
        pushNotificationPredicate = PollGamesLinkMatcher(this, 1),
        rsRepository = rsRepository,
        executeWork = pollActionHandler(rsRepository, onboardingFlowManager, gameOpener, articleDetailOpener),
    )
}
