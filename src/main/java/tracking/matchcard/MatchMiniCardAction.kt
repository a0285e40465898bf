/*
 * Handles a tap on a grouped match mini card. Kind 0 records a stats click and opens the match
 * group details, and any other kind records a lineup click and opens the line-up. Both paths first
 * build a CardTrackingModel from the team names, a fixed card label and the current competition
 * id. They set the item id and position, send the model to CardClickTracker, and only then
 * navigate through the openers from UefaCoreConfiguration. The result is always Unit.
 */
package tracking.matchcard

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.toLineUpFragmentArgs
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.card.matchgroup.toMatchGroupDetailsArgs
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel

class MatchMiniCardAction(
    val wrapper: MatchWrapper,
    val matchPosition: Int,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { // tracks the click and opens the match group details
                // The tracking name differs from the line-up branch only in the prefix and
                // separator passed here: "Stats - " with "-" versus "Lineup - " with " vs ".
                val builder = CardTrackingModel.Builder(TrackingNamingHelper.generateMatchInternationalName("Stats - ",
                    wrapper.matchData.homeTeam.internationalName,
                    wrapper.matchData.awayTeam.internationalName,
                    "-"),
                    "match grouped mini card",
                    CardTrackingModelFactory.competition.competitionId)
                // Both fields are set before build(), so the tracked model carries the match id
                // and the card's position.
                builder.itemId = wrapper.matchData.id
                builder.index = matchPosition
                // Tracking runs before navigation. If it throws, the opener is never reached.
                CardClickTracker.trackCardClick(builder.build())
                UefaCoreConfiguration.getInstance().openers.matchGroupOpener().openMatchGroupDetails(wrapper.toMatchGroupDetailsArgs())
                return Unit
            }

            else -> { // tracks the click and opens the line-up
                val builder = CardTrackingModel.Builder(TrackingNamingHelper.generateMatchInternationalName("Lineup - ",
                    wrapper.matchData.homeTeam.internationalName,
                    wrapper.matchData.awayTeam.internationalName,
                    " vs "),
                    "match grouped mini card",
                    CardTrackingModelFactory.competition.competitionId)
                builder.itemId = wrapper.matchData.id
                builder.index = matchPosition
                CardClickTracker.trackCardClick(builder.build())
                // The line-up args come from the shared SettingsHelperV2 instance.
                // wrapper.matchIndex is passed separately from matchPosition, which only feeds
                // tracking.
                UefaCoreConfiguration.getInstance().openers.lineUpOpener().openLineUp(wrapper.toLineUpFragmentArgs(SettingsHelperV2.getInstance(), false), wrapper.matchIndex)
                return Unit
            }
        }
    }
}
