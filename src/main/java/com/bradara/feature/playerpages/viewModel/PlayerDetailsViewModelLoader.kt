/*
 * Builds the player details screen state for PlayerDetailsViewModel and emits it as a single
 * UIState.Success, or as UIState.Error when no player details load. The loaded details fix the
 * view model's competitionId and season first, then four async jobs (video asset, season stats,
 * related players, header details, where the header job takes the video Deferred) and a stories
 * job start in the caller's scope. Everything after that runs inside one also block that awaits
 * the jobs and assembles the header model, tab list, info rows, theme and header actions. The
 * function ends by emitting the state and tracking a view of tab 0.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.header.detail.HeaderDetailAction
import com.bradara.feature.header.detail.HeaderDetailButtonAction
import com.bradara.feature.header.detail.HeaderDetailShareAction
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.playerpages.mapper.toTeamUIModel
import com.bradara.feature.playerpages.models.PlayerDetailTab
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel
import com.bradara.feature.playerpages.utils.isTabEnabled
import com.bradara.feature.playerpages.utils.resolveContentForCompetition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspends until every started job is awaited, so it returns only after Success or Error has been
 * emitted; the async children belong to the passed scope, not to this call.
 */
internal suspend fun PlayerDetailsViewModel.loadPlayerDetailsState(scope: CoroutineScope) {
    // Fetch player details for each requested competition
    val playerDetails = playerDetailParams.map {
        // A load is made for every entry in playerDetailParams, but only the first result is kept;
        // an empty list or a null first result takes the error path.
        playerDetailStatsRepository.loadPlayerDetails(
            competitionId = it.competitionId,
            season = it.season,
            playerId = playerId
        )
    }.firstOrNull() ?: run {
        // On this early exit, competitionId and season on the view model keep their previous
        // values.
        state.emit(UIState.Error())
        return
    }

    // The competition comes from the loaded details, not from the params, so the season lookup
    // below matches params against what was actually loaded.
    val competitionId = playerDetails.competitionId
    this.competitionId = competitionId
    // A matching param with season "current", or no matching param at all, asks seasonProvider for
    // the current season of selectedCompetitionId; any other season string is used unchanged.
    season = when (val season = playerDetailParams.find { it.competitionId == competitionId }?.season) {
        "current", null -> seasonProvider.getCurrentSeason(selectedCompetitionId)
        else -> season
    }

    // The jobs are started before any await so they run concurrently with each other and with the
    // colour lookup below; each await later rethrows any exception its job threw.
    val deferredVideoAsset = scope.async {
        videoAssetJob()
    }

    val deferredSeasonStats = scope.async {
        seasonStatsJob(playerDetails)
    }

    val deferredRelatedPlayers = scope.async {
        relatedPlayersJob(playerDetails)
    }

    val deferredHeaderDetails = scope.async {
        // The header job gets the video Deferred itself, so it can wait for the asset without this
        // function awaiting it first.
        headerDetailsJob(deferredVideoAsset, playerDetails)
    }

    // Defaults to false when the player has no national team id or no colour is found for it.
    var isTeamLowContrast = playerDetails.nationalTeamId
        ?.let { rsRepository.getNationalTeamColor(it) }
        ?.isLowContrast() ?: false

    val deferredStories = scope.async {
        storiesJob()
    }

    // also runs even when the content or its allowedTheme is null, so contentTheme can be null
    // when it reaches listThemeIdentifiers in the emitted state.
    resolveContentForCompetition(rsRepository, CoreContent.Type.PLAYER_DETAIL, selectedCompetitionId, competitionSwitcher.getSelectedCompetition().competitionId)?.let {
        it.allowedTheme
    }.also { contentTheme ->
        val seasonStats = deferredSeasonStats.await()
        val relatedPlayers = deferredRelatedPlayers.await()
        val headerDetails = deferredHeaderDetails.await()
        val stories = deferredStories.await()
        val playerInfo = with(playerDetails) {
            // firstTeam is the club for club competitions and the national team otherwise;
            // secondTeam is the other one, or null when both ids are equal, which includes the
            // case where both teams are missing.
            PlayerDetailsHeaderUIModel(
                nationalTeamId = playerTeams?.nationalTeam?.id,
                clubTeamId = playerTeams?.clubTeam?.id,
                firstName = firstName,
                lastName = lastName,
                displayName = displayName,
                internationalName = internationalName,
                shortName = shortName,
                gender = gender,
                details = headerDetails,
                isNationalTeam = isNationalTeam,
                teams = playerDetails.playerTeams,
                firstTeam = if(isClubCompetition(competitionId)) playerTeams?.clubTeam?.toTeamUIModel() else playerTeams?.nationalTeam?.toTeamUIModel(),
                secondTeam = when {
                    // Example: club id 5 and national id 5 give no second team; club 5 and
                    // national 9 in a club competition give the national team second.
                    playerTeams?.clubTeam?.id == playerTeams?.nationalTeam?.id -> null
                    isClubCompetition(competitionId) -> playerTeams?.nationalTeam?.toTeamUIModel()
                    else -> playerTeams?.clubTeam?.toTeamUIModel()
                },
                countryCode = countryCode,
                flagURL = countryCode?.let {
                    "https://img.example/imgml/flags/70x70/{countryCode}.png".replace(
                        "{countryCode}",
                        it
                    )
                },
                fieldPosition = fieldPosition,
                clubPosition = clubPosition,
                shareMessage = playerDetailStatsRepository.buildShareUrl(selectedCompetitionId, playerId),
                showClubFlag = isClubCompetition(selectedCompetitionId),
                playerImageUrl = imageUrl,
                isLowContrastText = isTeamLowContrast,
            )
        }
        // Stories count as present whenever the stories job returned a non-null value, even if
        // that value holds no items.
        val hasStories = (stories != null)

        // The match stats tab needs both a player slug and rsRepository enabling MATCH_STATS for
        // the selected competition.
        val showMatchStatsTab =
            playerSlug != null && isTabEnabled(
                rsRepository,
                competitionGetterHelper.getCompetition(selectedCompetitionId),
                CoreContent.Type.PLAYER_DETAIL,
                RsTab.MATCH_STATS
            )
        // Order matters because selectedTabIndex 0 and trackTabView(tab = 0) both refer to the
        // first entry: MATCH_STATS when shown, otherwise OVERVIEW. With match stats the list is
        // MATCH_STATS, OVERVIEW, STATS, MATCHES and then STORIES if present; without it, the same
        // list minus MATCH_STATS.
        val playerDetailsTabItems = mutableListOf<HeaderDetailsTabItem<PlayerDetailTab>>()
        if (showMatchStatsTab) {
            playerDetailsTabItems.addAll(
                listOf(
                    HeaderDetailsTabItem(
                        PlayerDetailTab.MATCH_STATS,
                        ComposeStringBuilder(R.string.match_stats)
                    ),
                    HeaderDetailsTabItem(
                        PlayerDetailTab.OVERVIEW,
                        ComposeStringBuilder(R.string.core_lib_club_detail_tab_overview)
                    ),
                    HeaderDetailsTabItem(
                        PlayerDetailTab.STATS,
                        ComposeStringBuilder(R.string.core_lib_club_detail_tab_statistics)
                    )
                )
            )
            playerDetailsTabItems.add(
                HeaderDetailsTabItem(
                    PlayerDetailTab.MATCHES,
                    ComposeStringBuilder(R.string.core_lib_club_detail_tab_matches)
                )
            )
            if (hasStories) {
                playerDetailsTabItems.add(
                    HeaderDetailsTabItem(
                        PlayerDetailTab.STORIES,
                        ComposeStringBuilder(R.string.core_lib_player_details_stories_tab)
                    )
                )
            }
        } else {
            playerDetailsTabItems.addAll(
                listOf(
                    HeaderDetailsTabItem(
                        PlayerDetailTab.OVERVIEW,
                        ComposeStringBuilder(R.string.core_lib_club_detail_tab_overview)
                    ),
                    HeaderDetailsTabItem(
                        PlayerDetailTab.STATS,
                        ComposeStringBuilder(R.string.core_lib_club_detail_tab_statistics)
                    )
                )
            )
            playerDetailsTabItems.add(
                HeaderDetailsTabItem(
                    PlayerDetailTab.MATCHES,
                    ComposeStringBuilder(R.string.core_lib_club_detail_tab_matches)
                )
            )
            if (hasStories) {
                playerDetailsTabItems.add(
                    HeaderDetailsTabItem(
                        PlayerDetailTab.STORIES,
                        ComposeStringBuilder(R.string.core_lib_player_details_stories_tab)
                    )
                )
            }
        }

        // The rows merge club and national data: an equal value appears once and a differing value
        // appears twice, once per side.
        val pdItems = mutableListOf<PlayerDetailsPlayerInfoUiModel.PlayerInfoData>().apply {
            with(playerDetails) {
                // Club data is listed first for club competitions, national data first otherwise
                if (isClubCompetition(competitionId)) {
                    // Example for a club competition: club and national position both "MF", club
                    // jersey 8 and national jersey 10 give ClubPosition(MF), ClubJersey(8),
                    // NationalJersey(10).
                    if (nationalPosition != null && clubPosition != null && nationalPosition == clubPosition) {
                        add(PlayerDetailsPlayerInfoUiModel.ClubPosition(clubPosition!!))
                    } else if (clubPosition != null) {
                        add(PlayerDetailsPlayerInfoUiModel.ClubPosition(clubPosition!!))
                    }

                    // Equal club and national numbers collapse into one ShirtNumber row instead of
                    // two jersey rows.
                    if (nationalJerseyNumber != null && clubJerseyNumber != null && nationalJerseyNumber == clubJerseyNumber) {
                        add(PlayerDetailsPlayerInfoUiModel.ShirtNumber(clubJerseyNumber!!))
                    } else if (clubJerseyNumber != null) {
                        add(PlayerDetailsPlayerInfoUiModel.ClubJersey(clubJerseyNumber!!))
                    }

                    // Also covers a missing club position: a national position alone is still
                    // added here, since it differs from null.
                    if (nationalPosition != null && nationalPosition != clubPosition) {
                        add(PlayerDetailsPlayerInfoUiModel.NationalPosition(nationalPosition!!))
                    }

                    if (nationalJerseyNumber != null && nationalJerseyNumber != clubJerseyNumber) {
                        add(PlayerDetailsPlayerInfoUiModel.NationalJersey(nationalJerseyNumber!!))
                    }
                } else {
                    if (nationalPosition != null && clubPosition != null && nationalPosition == clubPosition) {
                        // A position shared by both sides is emitted as ClubPosition even in a
                        // national competition.
                        add(PlayerDetailsPlayerInfoUiModel.ClubPosition(nationalPosition!!))
                    } else if (nationalPosition != null) {
                        add(PlayerDetailsPlayerInfoUiModel.NationalPosition(nationalPosition!!))
                    }

                    if (nationalJerseyNumber != null && clubJerseyNumber != null && nationalJerseyNumber == clubJerseyNumber) {
                        add(PlayerDetailsPlayerInfoUiModel.ShirtNumber(nationalJerseyNumber!!))
                    } else if (nationalJerseyNumber != null) {
                        add(PlayerDetailsPlayerInfoUiModel.NationalJersey(nationalJerseyNumber!!))
                    }

                    // Mirrors the club branch: club values are added after national ones only when
                    // they differ.
                    if (clubPosition != null && clubPosition != nationalPosition) {
                        add(PlayerDetailsPlayerInfoUiModel.ClubPosition(clubPosition!!))
                    }

                    if (clubJerseyNumber != null && clubJerseyNumber != nationalJerseyNumber) {
                        add(PlayerDetailsPlayerInfoUiModel.ClubJersey(clubJerseyNumber!!))
                    }
                }

                if (country != null) {
                    add(PlayerDetailsPlayerInfoUiModel.Country(country!!))
                }

                // Blank and null birth dates are both skipped; age is passed along as is and may
                // be null.
                if (!birthDate.isNullOrEmpty()) {
                    add(PlayerDetailsPlayerInfoUiModel.BirthDate(birthDate!!, age))
                }

                if (!dateOfDeath.isNullOrEmpty()) {
                    add(PlayerDetailsPlayerInfoUiModel.DateOfDeath(dateOfDeath!!))
                }

                height?.let {
                    add(PlayerDetailsPlayerInfoUiModel.Height(it))
                }

                weight?.let {
                    add(PlayerDetailsPlayerInfoUiModel.Weight(it))
                }

                foot?.let {
                    add(PlayerDetailsPlayerInfoUiModel.Foot(it))
                }
            }
        }

        // Header resources come from the content's allowedTheme when it is set; otherwise
        // identifiers are built from selectedCompetitionId alone.
        val allowedTheme = rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, selectedCompetitionId)?.allowedTheme
        val theme = (if (allowedTheme != null) {
            fallbackUiResourcesProvider.getResourcesForIds(
                themeProvider.identifierProvider.listThemeIdentifiers(
                    allowedTheme
                )
            )
        } else {
            fallbackUiResourcesProvider.getResourcesForIds(
                themeProvider.identifierProvider.listThemeIdentifiers(
                    selectedCompetitionId,
                    null,
                    null
                )
            )
        }) as CoreUiResources

        // listOfNotNull drops absent entries, so the header has zero, one or two actions. The
        // comparison button appears only when season stats exist for at least one competition, and
        // the share action only when a share URL can be built.
        val actions = listOfNotNull(if (seasonStats.seasonStatsForCompetitions.isNotEmpty()) {
            HeaderDetailButtonAction(
                ComposeStringBuilder(R.string.stats_comparison_button_title),
                null,
                HeaderDetailAction.ButtonType.PRIMARY,
                ToolbarAction.Icon.compareGroup,
                {
                   // The callback captures the header model built above, so the comparison sheet
                   // gets the same team and name data as the header.
                   openTeamStatsComparisonBottomSheet(viewModel = this@loadPlayerDetailsState, details = playerInfo)
                },
                false
            )
        } else null,
            playerDetailStatsRepository.buildShareUrl(selectedCompetitionId, playerId)?.let { shareUrl ->
                HeaderDetailShareAction {
                    // Uses the URL built here; the header's shareMessage comes from a separate
                    // buildShareUrl call.
                    shareToPlayersProvider(shareUrl)
                }
            }
        )

        // selectedTabIndex 0 selects the first tab of the ordered list built above.
        state.emit(UIState.Success(
            PlayerDetailsStateModel(
                headerDetailsTabItems = playerDetailsTabItems,
                selectedTabIndex = 0,
                playerInfo = PlayerDetailsPlayerInfoUiModel(
                    items = pdItems
                ),
                playerNews = stories,
                playerRelated = relatedPlayers,
                headerDetails = playerInfo,
                seasonStats = seasonStats,
                field = playerDetails.fieldPosition,
                headerDetailsUIResources = theme,
                theme = themeProvider.createTheme(themeProvider.identifierProvider.listThemeIdentifiers(contentTheme)),
                headerDetailsActions = actions
            )
        ))
        // Tracking runs after the Success state is emitted and reports the same tab index 0 with
        // the season resolved at the start.
        trackTabView(tab = 0, playerName = playerDetails.internationalName, season = season)
    }
}
