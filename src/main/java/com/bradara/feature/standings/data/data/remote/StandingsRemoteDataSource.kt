/*
 * Fetches group standings from two remote APIs and turns both responses into the same list of
 * GroupStandings. Each public suspend function passes its arguments to one API and sends the
 * NetworkResponse through toGroupStandings. That step turns any failed response into an empty list
 * and repairs items whose nested team has no id. The Minerva path also passes a form-guide length
 * and the current language name taken from LanguageHelper at call time.
 */
package com.bradara.feature.standings.data.data.remote

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.standings.data.data.remote.api.IMinervaStandingsApi
import com.bradara.feature.standings.data.data.remote.api.IStandingsApi
import com.bradara.feature.standings.data.model.GroupStandings
import com.bradara.feature.standings.data.model.StandingsTeam
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt keeps a single instance, so both APIs are shared by every caller.
 */
@Singleton
class StandingsRemoteDataSource @Inject constructor(
    private val standingsAPI: IStandingsApi,
    private val minervaAPI: IMinervaStandingsApi
) {

    // Items whose team has no id take the item's own team id; items without any id are dropped
    private fun <E : Any> NetworkResponse<List<GroupStandings>, E>.toGroupStandings(): List<GroupStandings> {
        // Every non-Success variant ends in the same empty list, so the result alone does not show
        // a failed request apart from a competition with no standings.
        return when (this) {
            is NetworkResponse.Success -> {
                body.map {
                    // Only items is rebuilt; status, group, round and qualificationLabels are
                    // copied unchanged from the response group.
                    GroupStandings(
                        status = it.status,
                        group = it.group,
                        round = it.round,
                        items = it.items.mapNotNull { standingItem ->
                            when (standingItem.team.id) {
                                // Example: an item with team.id null and teamId "42" becomes a
                                // copy whose team has id "42" and all other team fields unchanged;
                                // if teamId is also null, let yields null and mapNotNull drops the
                                // item.
                                null -> {
                                    standingItem.teamId?.let { teamId ->
                                        standingItem.copy(
                                            team = StandingsTeam(
                                                id = teamId,
                                                associationId = standingItem.team.associationId,
                                                confederationType = standingItem.team.confederationType,
                                                countryCode = standingItem.team.countryCode,
                                                countryName = standingItem.team.countryName,
                                                translations = standingItem.team.translations,
                                                displayName = standingItem.team.displayName,
                                                internationalName = standingItem.team.internationalName,
                                                logoUrl = standingItem.team.logoUrl,
                                                mediumLogoUrl = standingItem.team.mediumLogoUrl,
                                                bigLogoUrl = standingItem.team.bigLogoUrl,
                                                organizationId = standingItem.team.organizationId,
                                                teamCode = standingItem.team.teamCode,
                                                typeIsNational = standingItem.team.typeIsNational,
                                                typeTeam = standingItem.team.typeTeam
                                            )
                                        )
                                    }
                                }

                                else -> standingItem
                            }
                        },
                        qualificationLabels = it.qualificationLabels
                    )
                }
            }

            else -> {
                // Callers get an empty list here rather than an exception.
                emptyList()
            }
        }
    }

    /**
     * seasonId is forwarded as seasonYear, and null filters are passed through unchanged; they are
     * not replaced with defaults as in the Minerva call.
     */
    suspend fun loadStandings(
        competitionId: String?,
        seasonId: String?,
        teamIds: Set<String>?,
        groupIds: Set<String>?,
        phase: String?
    ) = standingsAPI.fetchStandings(
        competitionId = competitionId,
        seasonYear = seasonId,
        groupIds = groupIds,
        teamIds = teamIds,
        phase = phase
    ).toGroupStandings()

    /** A null season asks for the current one. */
    suspend fun loadStandingsMinerva(competitionId: String, seasonId: String?, phase: String?, count: Int) =
        minervaAPI.fetchStandings(
            competitionId = competitionId,
            phase = phase,
            seasonYear = seasonId ?: "current",
            formGuideLength = count,
            language = LanguageHelper.currentLanguage.name
        ).toGroupStandings()
}
