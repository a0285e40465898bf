/*
 * Collects each Player and writes the player, the status style, the button list and the article
 * URL into the profile state. A late-onboarded player gets a warning style in place of the usual
 * status style, and only while extraMdId is at or after the current matchday.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PlayerStatusStyle
import com.bradara.calmetra.uclfantasy.framework.ui.profile.getPlayerStatusStyle

internal class PlayerPopupCollector(
    private val viewModel: MVIPlayerProfileViewModel,
) : kotlinx.coroutines.flow.FlowCollector<Player> {
    override suspend fun emit(
        value: Player
    ) {
        // A late-onboarded player with a null extraMdId, or one below the current matchday, gets a
        // null style, so the regular status style is not shown either.
        val lateOnboardedWarning = if (value.isLateOnBoarded) {
            val myTeam = viewModel.store.constraints
            viewModel.extraMdId?.let { mdIdToPlay ->
                val currentMdId = viewModel.store.constraints?.matchdayId ?: 0
                if (mdIdToPlay >= currentMdId) {
                    // Example: extraMdId 5 and current matchday 4 pass the check; a logged-in user
                    // then sees "5" in place of {MDID}, and a logged-out user sees "4", taken from
                    // constraints.
                    val messageMdId = if (FantasyCalmeTraAuthManager.isLoggedIn()) {
                        mdIdToPlay.toString()
                    } else {
                        myTeam?.matchdayId?.toString() ?: ""
                    }
                    PlayerStatusStyle(
                        statusIcon = R.drawable.uclfantasy_ic_gaming_warning,
                        statusDescription = viewModel.store.getTranslation("alreadyPlayedWarning")
                            .replace("{MDID}", messageMdId),
                        statusTextColor = R.color.uclfantasy_text04,
                        statusDescriptionColor = R.color.uclfantasy_text04,
                        statusBackgroundColor = R.color.uclfantasy_support03,
                    )
                } else null
            }
        } else {
            value.getPlayerStatusStyle(viewModel.store)
        }
        viewModel.setState {
            copy(
                player = value,
                playerStatusStyle = lateOnboardedWarning,
                buttonList = viewModel.getButtonList(viewModel.extraButtonVisibility),
                newFormatArticleUrl = if (viewModel.store.config?.newFormatArticleLinkVisible == true) {
                    viewModel.store.config?.newFormatArticleIds?.get(
                        FantasyCalmeTraConstant.languageCode
                    )
                } else null,
            )
        }
    }
}
