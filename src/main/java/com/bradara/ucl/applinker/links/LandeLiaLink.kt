package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the user's followed teams (key FAVOURITE_FOLLOWED) on the part of the fan centre that the link's type names.
 * Its order (132) stands in no file; no other link's predicates take a FAVOURITE_FOLLOWED destination or push type, so the order changes no result,
 * unless one url gives outputs for several destinations (see the README).
 */
@Module
@InstallIn(SingletonComponent::class)
class LandeLiaLink {

    /** The fan centre parts that a link's "type" can name, matched case-insensitively. */
    enum class FanCenterLinkType {
        YOUR_TEAMS,
    }

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        landeLiaOpener: LandeLiaOpener,
        rsRepository: Lazy<RSRepository>,
    ): AppLink = AnyAppLink(
        order = 132,
        type = "FAVOURITE_FOLLOWED",
        contentType = CoreContent.Type.FAVOURITE_FOLLOWED,
        universalLinkPredicate = { it.destination == "FAVOURITE_FOLLOWED" },
        pushNotificationPredicate = { "FAVOURITE_FOLLOWED" == it.type },
        rsRepository = rsRepository.get(),
        executeWork = LinkOpenerAction(landeLiaOpener, 0),
    )
}
