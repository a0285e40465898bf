/*
 * Builds the bracket view for a competition season and keeps it up to date from two live sources.
 * A bracket load fetches the bracket and derives its match ids. It then builds match units through
 * the bracket config and maps them, with the bracket, into a view model. When a draw goes live,
 * the whole bracket is reloaded, while a single polled match is merged into the cached units and
 * remapped. Both subscriptions read the bracket stored by the last load, so a load must come
 * first.
 */
package com.bradara.feature.match.presentation.bracket.service

import com.bradara.feature.bracket.api.model.BracketServiceApiModel
import com.bradara.feature.bracket.api.repository.BracketRepository
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.match.presentation.bracket.BracketScreenCallback
import com.bradara.feature.match.presentation.bracket.mapper.BracketServiceMapper
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

class BracketService @Inject constructor(
    private val bracketRepository: BracketRepository,
    private val matchPollingService: IMatchPollingService,
    private val coroutineContext: CoroutineScope,
    private val bracketServiceMapper: BracketServiceMapper,
    private val bracketConfig: IBracketConfig,
    private val drawRepository: IDrawRepository,
    val drawPollingService: DrawPollingService,
) {
    /**
     * Holds the last successfully loaded bracket. Both subscriptions read it and do nothing while
     * it is null.
     */
    private var latestBracket: BracketServiceApiModel? = null
    /**
     * Config cache written by processMatches. Each bracket load replaces it, and match updates
     * reuse it.
     */
    private var bracketConfigData: BracketConfigData? = null
    /**
     * Becomes non-null once draws are fetched, so any later subscribeToDrawUpdates call returns at
     * once.
     */
    private var drawModels: List<DrawAPIModel>? = null
    private val processMutex = Mutex()

    suspend fun loadBracketForCompetition(competitionId: String, season: String): BracketViewUiModel? {
        // A null from the repository leaves the previously stored bracket and config untouched.
        val apiModel = bracketRepository.loadBracket(competitionId, season) ?: return null

        latestBracket = apiModel

        val matchIds = apiModel.collectMatchIds()
        val (_, matchUnitUiModels) = processMatches(matchIds, null)
        return bracketServiceMapper.map(matchUnitUiModels, apiModel)
    }

    /**
     * Returns the final match id and the merged match units. The mutex serializes calls from the
     * load path, the draw channel and the match flow. This stops one merge from reading the cached
     * units while another rewrites them.
     */
    private suspend fun processMatches(
        matchIds: ArrayList<String>,
        updatedMatch: MatchUnitUiModel?,
    ): Pair<String?, List<MatchUnitUiModel>> = processMutex.withLock {
        // Load the base configuration (cached for match updates)
        val config = bracketConfigData?.takeIf { updatedMatch != null } ?: bracketConfig.loadBracketConfigData(matchIds).also {
            // Each bracket load (no updated match) loads the config again from its own matchIds, as
            // a reloaded bracket may hold other matches. Match updates reuse the latest one.
            bracketConfigData = it
        }

        val finalMatchId = config.finalMatchId
        val baseMatches = config.matchUnits.toMutableList()

        // If there's an updated/incoming match, replace or add it to the finalized list
        if (updatedMatch != null) {
            // Example: units [A, B] with update B' give [A, B'], and a new match C then gives [A,
            // B', C]. A replaced match always moves to the end of the list.
            val existingIndex = baseMatches.indexOfFirst { it.matchId == updatedMatch.matchId }
            if (existingIndex != -1) {
                baseMatches.removeAt(existingIndex)
            }
            baseMatches.add(updatedMatch)
        }
        // Writing the merged list back makes updates pile up, so each later update starts from every
        // match received since the last bracket load.
        bracketConfigData?.matchUnits = baseMatches
        Pair(finalMatchId, baseMatches)
    }

    suspend fun subscribeToDrawUpdates(callback: BracketScreenCallback) {
        if (drawModels != null) {
            return
        }

        // Without a loaded bracket there is no competition to query. drawModels then stays null,
        // so a later call can try again.
        val bracket = latestBracket ?: return

        val competitionId = bracket.competitionId
        val seasonYear = bracket.seasonYear

        drawModels = drawRepository.getDraws(
            competitorId = competitionId,
            seasonSlug = seasonYear,
            fields = DrawAPIOptionalField.entries,
            sort = null
        )

        // Each LIVE draw item reloads the full bracket, and with it the config. The callback fires
        // only for a non-null view whose live updates are enabled.
        coroutineContext.launch {
            val drawEntries = drawPollingService.openChannel(this@BracketService.toString(), true)
            drawEntries.consumeEach { draw ->
                if (draw.status.eventStatus == DrawAPIModel.Status.StatusEnum.LIVE) {
                    val bracketApiModel = loadBracketForCompetition(
                        competitionId = competitionId,
                        season = seasonYear,
                    )

                    if (bracketApiModel != null && bracketApiModel.areLiveUpdatesEnabled) {
                        callback(bracketApiModel)
                    }
                }
            }
        }

        // Polling covers only the fetched draw ids. An empty fetch polls an empty list.
        val drawIds = drawModels?.map { it.id } ?: emptyList()
        drawPollingService.startPollingWithIds(drawIds, false)
    }

    fun subscribeToMatchUpdates(onBracketUpdated: BracketScreenCallback) {
        coroutineContext.launch(Dispatchers.IO) {
            // collectLatest may cancel the handling of a match that is still in progress when a
            // newer one arrives. That way, stale merges are dropped in favour of the newest match.
            matchPollingService.subscribeAllMatchesNoHLS().collectLatest { match ->
                val matchStatus = match.generalInfo.status
                if (
                    matchStatus != MatchStatusModel.LIVE &&
                    matchStatus != MatchStatusModel.UPCOMING
                ) {
                    // Only process LIVE and UPCOMING matches
                    return@collectLatest
                }

                // Matches that arrive before the first bracket load are dropped, not queued.
                val latestBracketViewUiModel = latestBracket ?: return@collectLatest
                val (_, matches) = processMatches(
                    matchIds = latestBracketViewUiModel.collectMatchIds(),
                    updatedMatch = match
                )

                // The field is read again here rather than using the local value. A null mapping
                // sends nothing to the callback.
                val bracketViewUiModel = bracketServiceMapper.map(
                    matches,
                    latestBracket as BracketServiceApiModel
                )
                bracketViewUiModel?.let { bracketView ->
                    onBracketUpdated(bracketView)
                }
            }
        }
    }
}
