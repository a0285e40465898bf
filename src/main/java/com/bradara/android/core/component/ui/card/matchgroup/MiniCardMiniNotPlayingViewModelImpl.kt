package com.bradara.android.core.component.ui.card.matchgroup

import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.homefeed.data.legacy.teasers.InjuredPlayerViewModel
import com.bradara.feature.homefeed.data.legacy.teasers.TeamApiModel

/**
 * The not-playing mini card of one team of a match: the team and its injured, suspended and
 * doubtful players (null when the teaser has no injuries holder).
 */
class MiniCardMiniNotPlayingViewModelImpl(
    val team: TeamApiModel,
    val injuredPlayers: List<InjuredPlayerViewModel>?,
    private val clickAction: () -> Unit,
) : MiniCardNotPlayingViewModel {

    /** The localized display name, else the international name. */
    override fun getTeamName(): String =
        LanguageHelper.getLocalizedStringMap(team.translations?.displayName) ?: team.internationalName

    /** The team's logo: the match card's caller shows this beside the team name. */
    override fun getStatusText(): String = team.logoUrl.orEmpty()

    /**
     * Each player's localized name with the reason, e.g. "A (Injured), B (Suspended)"; with no
     * players, the "no injured players" text.
     */
    override fun buildMessage(): ComposeStringBuilder {
        val message = ComposeStringBuilder()
        val players = injuredPlayers.orEmpty()
        if (players.isEmpty()) {
            message.addResId(R.string.core_lib_injuries_card_no_injured)
            return message
        }
        players.forEachIndexed { position, player ->
            if (position > 0) message.addText(", ")
            message.addText(LanguageHelper.getLocalized(player.name).orEmpty() + " (")
            message.addResId(
                when (player.missingGameReason) {
                    InjuredPlayerViewModel.Type.SUSPENDED -> R.string.core_lib_injuries_card_suspended
                    InjuredPlayerViewModel.Type.DOUBTFUL -> R.string.core_lib_injuries_card_doubtful
                    else -> R.string.core_lib_injuries_card_injured
                }
            )
            message.addText(")")
        }
        return message
    }

    override fun onClick() = clickAction()
}
