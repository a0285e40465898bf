/*
 * Supplies the callbacks for selritia post items, each bound to one view model and one post ui
 * model. Three of the four callbacks cast uiModel to the post type they serve, so each one must
 * only be attached to posts of that type. HeaderMeasurements holds two Compose float states that
 * the layout callback writes, so the caller can read the header values from those states.
 */
package com.bradara.feature.eidos.selritia

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.b
import com.bradara.feature.common.components.playerofthematch.model.ImageMedia
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.selritia.SelritiaGroupStandingsUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchAtGlanceUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPlayersToWatchUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

/**
 * Holds the two float states that are updated from the header's layout coordinates.
 */
internal class HeaderMeasurements(
    val headerHeight: MutableFloatState,
    val headerVisibleHeight: MutableFloatState,
)

/**
 * Click, impression and layout callbacks for selritia post items.
 */
internal class SelritiaItemClickHandler(
    private val viewModel: SelritiaScreenViewModel,
    private val uiModel: SelritiaPostUiModel,
    private val measurements: HeaderMeasurements,
) {
    /**
     * uiModel must be a SelritiaPlayersToWatchUiModel. The image opens with the post's id as its
     * article id and with no alt text.
     */
    val playerClickHandler: (ImageMedia) -> Unit = { player ->
        val playersToWatch = uiModel as SelritiaPlayersToWatchUiModel
        viewModel.openImage(
            imageId = player.imageId,
            imageUrl = player.imageUrl,
            articleId = playersToWatch.id,
            altText = null,
        )
    }

    /**
     * This enqueues the card as an impression and does not track a click. An out-of-range index or
     * a null tracking model enqueues nothing.
     */
    val matchAtGlanceCardClickHandler: (Int) -> Unit = { index ->
        val matchAtGlanceUiModel = uiModel as SelritiaMatchAtGlanceUiModel
        val cardData = matchAtGlanceUiModel.matchAtGlanceData.cards.getOrNull(index)
        if (cardData != null) {
            val trackingModel = SelritiaPostsTracking.buildMatchAtGlanceCard(
                data = cardData,
                cardIndex = index,
                competitionId = viewModel.competitionId,
            )
            if (trackingModel != null) {
                ImpresssionTrackerManager.Card.enqueue(trackingModel, false)
            }
        }
    }

    /**
     * Tracks the standings open with openvsMine and isCollapsed fixed to false, then opens the
     * tapped team and passes its placeholder flag through.
     */
    val standingsTeamRowClickHandler: (StandingsTeamRowDataModel) -> Unit = { teamRow ->
        val groupStandings = (uiModel as SelritiaGroupStandingsUiModel).groupStandingsUiModel
        SelritiaPostsTracking.trackStandingsOpen(
            tracking = viewModel.selritiaTracking,
            matchDay = groupStandings.roundId,
            group = groupStandings.groupInternationalName,
            leagueModel = groupStandings.config.isStandingsLeagueFormat(),
            openvsMine = false,
            isCollapsed = false,
            competitionId = viewModel.competitionId,
        )
        viewModel.openTeam(teamRow.teamId, teamRow.isPlaceHolder)
    }

    /**
     * Both states are overwritten on every call. Because they are Compose states, anything that
     * reads them is recomposed with the new header values.
     */
    val onHeaderSizeChanged: ((LayoutCoordinates) -> Unit) = { coordinates ->
        measurements.headerHeight.floatValue = coordinates.B(Offset.Zero).y
        measurements.headerVisibleHeight.floatValue = coordinates.b().e().y
    }
}
