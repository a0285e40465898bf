/*
 * Turns coefficient API team records into one flat list of display rows for the coefficients list,
 * holding no state of its own. buildCoefficientsRows maps each record by index. It picks the row
 * model from the selection type and reads rank and points from either the overall ranking or the
 * first season ranking. It then puts an optional divider header, and sometimes a second marker,
 * before the row. buildGraphExpandedData supplies the year-by-year breakdown behind the club and
 * association-club rows, and toClubLogoData builds the logo model for every row type.
 */
package com.bradara.feature.coefficients.presentation.model

import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.model.CoefficientsClubEdgeCaseInfoData
import com.bradara.feature.coefficients.components.model.CoefficientsExtraSlotDividerDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.coefficients.components.model.HFCoefficientsExtraSlotDividerDataModel
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel.Data.TeamApiDataModel
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel
import com.bradara.feature.common.components.rankgraph.BreakdownRankHeaderData
import com.bradara.feature.common.components.rankgraph.GraphItemData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.core.utils.formatDouble

object CoefficientsDataMapper {

    /**
     * Passes the team's three logo URLs, its country code and the optional URL format straight to
     * ClubLogoDataBuilder; every row type builds its logo through this.
     */
    fun toClubLogoData(
        team: TeamInfoApiDataModel,
        logoUrlFormat: String?
    ): ClubLogoData {
        return ClubLogoDataBuilder.buildDataModel(
            bigLogoUrl = team.bigLogoUrl,
            mediumLogoUrl = team.mediumLogoUrl,
            logoUrl = team.logoUrl,
            countryCode = team.countryCode,
            logoUrlFormat = logoUrlFormat
        )
    }

    /**
     * Returns a List<Any> mixing divider models and row models in display order; a record whose
     * ranking data yields no row is dropped together with its divider.
     */
    fun buildCoefficientsRows(
        selectionType: CoefficientsSelectionType,
        logoUrlFormat: String?,
        apiDataModels: List<TeamApiDataModel>,
        dividers: Map<Int, String>,
        showDividers: Boolean,
        selectedYear: Int
    ): List<Any> {
        return apiDataModels.mapIndexed { index, item ->
            val dividerTitle = if (showDividers) dividers[index] else null
            // A row shows its divider line only when dividers are on and it is either the first
            // row or has a title; with showDividers false, every row gets showDivider = false.
            val hideDivider = !((showDividers && index == 0) || dividerTitle != null)
            // True for indices from the first key up to, but not including, the last key in the
            // map's iteration order; with keys 0 and 5, rows 0 to 4 qualify and row 5 does not.
            val isHatAndScarfShown = showDividers && dividers.isNotEmpty()
                    && index < dividers.keys.last() && dividers.keys.first() <= index
            // Each branch can yield null (the overallRanking?.run branches do when the ranking is
            // absent), so uiDataItem is nullable and is filtered below.
            val uiDataItem = when (selectionType) {
                is CoefficientsSelectionType.ClubsMen,
                CoefficientsSelectionType.ClubsWomen,
                CoefficientsSelectionType.ClubsTenYearsMen -> {
                    // The ten-year type switches the edge-case text, its year count and the graph
                    // length from 5 to 10 seasons.
                    val showTenYears = selectionType is CoefficientsSelectionType.ClubsTenYearsMen
                    item.overallRanking?.run {
                        // A missing target season falls back to the year the user selected, which
                        // then anchors the graph's newest season.
                        val resolvedSeasonYear = targetSeasonYear ?: selectedYear
                        // When the club's own points fall below its association's points, an info
                        // block is attached and the row loses its bold styling, since showBold is
                        // true only without it.
                        val edgeCaseText = if (totalPoints < nationalAssociationPoints) {
                            CoefficientsClubEdgeCaseInfoData(
                                if (showTenYears) {
                                    R.string.coefficient_edgecase_info_10_year
                                } else {
                                    R.string.coefficient_edgecase_info_5_year
                                },
                                if (showTenYears) 10 else 5,
                                nationalAssociationPoints.formatDouble()
                            )
                        } else {
                            null
                        }
                        CoefficientsUiDataModel.Clubs(
                            team = TeamRankInfoDataModel(
                                teamNameInternational = item.team.displayName,
                                teamNameLocalized = item.team.displayName,
                                countryName = item.team.countryName,
                                clubLogoData = toClubLogoData(item.team, logoUrlFormat),
                                rank = position,
                                rankTrend = trend?.toRankTrend(),
                            ),
                            showDivider = !hideDivider,
                            points = totalPoints.formatDouble(),
                            showBold = edgeCaseText == null,
                            expandedData = buildGraphExpandedData(
                                item.seasonRankings,
                                resolvedSeasonYear,
                                if (showTenYears) 10 else 5,
                                edgeCaseText
                            )
                        )
                    }
                }

                is CoefficientsSelectionType.ClubsCurrentSeasonMen,
                CoefficientsSelectionType.ClubsCurrentSeasonWomen -> {
                    item.seasonRankings.first().run {
                        val competition = item.competition
                        // Reads the match count from the same first season entry, using 0 when it
                        // has no count; expanded data exists only when the record names a
                        // competition.
                        val matchesPlayed = item.seasonRankings.firstOrNull()?.numberOfMatches ?: 0
                        CoefficientsUiDataModel.Clubs(
                            team = TeamRankInfoDataModel(
                                teamNameInternational = item.team.displayName,
                                teamNameLocalized = item.team.displayName,
                                countryName = item.team.countryName,
                                clubLogoData = toClubLogoData(item.team, logoUrlFormat),
                                rank = position,
                            ),
                            showDivider = !hideDivider,
                            points = totalPoints.formatDouble(),
                            showBold = true,
                            expandedData = competition?.let {
                                CoefficientsUiDataModel
                                    .MatchesPlayedForCompetitionExpandedData(it.displayName, matchesPlayed)
                            }
                        )
                    }
                }

                is CoefficientsSelectionType.AssociationClubMen,
                CoefficientsSelectionType.AssociationClubWomen -> {
                    item.overallRanking?.run {
                        val resolvedSeasonYear = targetSeasonYear ?: selectedYear
                        // False whenever targetSeasonYear is null, so a missing target never
                        // counts as the current season.
                        val isCurrentSeason = selectedYear == targetSeasonYear

                        // The clubs text depends on the target season. For the current season it
                        // is "still playing / total", for example "3 / 7". For a past target it is
                        // the total alone, "7". Missing counts print as "-". The graph always
                        // covers 5 seasons, with no edge-case info.
                        CoefficientsUiDataModel.AccosiationClub(
                            team = TeamRankInfoDataModel(
                                teamNameInternational = item.team.displayName,
                                teamNameLocalized = item.team.displayName,
                                countryName = item.team.countryName,
                                clubLogoData = toClubLogoData(item.team, logoUrlFormat),
                                rank = position,
                                rankTrend = trend?.toRankTrend(),
                            ),
                            showDivider = !hideDivider,
                            clubs = if (isCurrentSeason) {
                                "${numberOfTeamsStillInPlaying ?: "-"} / ${numberOfTeams ?: "-"}"
                            } else if (targetSeasonYear != null && targetSeasonYear < selectedYear) {
                                "${numberOfTeams ?: "-"}"
                            } else {
                                // Reached when the target season is null or later than the
                                // selected year, and then no clubs text is shown.
                                null
                            },
                            points = totalPoints.formatDouble(),
                            expandedData = buildGraphExpandedData(
                                item.seasonRankings,
                                resolvedSeasonYear,
                                5,
                                null
                            )
                        )
                    }
                }

                is CoefficientsSelectionType.AssociationSeasonMen,
                CoefficientsSelectionType.AssociationSeasonWomen -> {
                    // Only the men's association-season type can show the extra slot, and only for
                    // rows inside the divider range computed above.
                    val showFiveYears = selectionType is CoefficientsSelectionType.AssociationSeasonMen
                    item.seasonRankings.first().run {
                        // pointsAndClubs uses the bonus-inclusive total while average uses plain
                        // totalPoints; this row type has no expandable data.
                        CoefficientsUiDataModel.AccosiationSeason(
                            team = TeamRankInfoDataModel(
                                teamNameInternational = item.team.displayName,
                                teamNameLocalized = item.team.displayName,
                                countryName = item.team.countryName,
                                clubLogoData = toClubLogoData(item.team, logoUrlFormat),
                                rank = position,
                            ),
                            showDivider = !hideDivider,
                            pointsAndClubs = "${totalPointsWithBonus.formatDouble()} / ${numberOfTeams ?: "-"}",
                            average = totalPoints.formatDouble(),
                            expandedData = null,
                            extraSlot = showFiveYears && isHatAndScarfShown
                        )
                    }
                }
            }

            // The per-row lists are flattened afterwards. With dividers {0:"A", 3:"B"}, row 0
            // becomes [divider A, row] and row 3 becomes [divider B, HF marker, row].
            buildList {
                uiDataItem?.let {
                    dividerTitle?.let { dividerTitle ->
                        add(
                            CoefficientsExtraSlotDividerDataModel(dividerTitle)
                        )
                        // The extra marker goes only after the divider at the last key, so it
                        // appears once per list.
                        if (dividers.isNotEmpty() && index == dividers.keys.last()) {
                            add(
                                HFCoefficientsExtraSlotDividerDataModel
                            )
                        }
                    }
                    add(it)
                }
            }
        }.flatten()
    }

    /**
     * Builds one graph item per season, newest first, starting at selectedSeasonYear and going
     * back historyYearSize seasons.
     */
    private fun buildGraphExpandedData(
        seasonRankingsList: List<SeasonRankingApiDataModel>,
        selectedSeasonYear: Int,
        historyYearSize: Int,
        edgeCaseInfoData: CoefficientsClubEdgeCaseInfoData?,
    ): CoefficientsUiDataModel.GraphExpandedData? {
        val graphData = buildList {
            buildList {
                // Inclusive lower bound: with 2024 and size 5 this is 2020, giving 2024, 2023,
                // 2022, 2021, 2020, titled "23/24" down to "19/20" by the last two digits of each
                // year.
                val endYear = selectedSeasonYear - historyYearSize + 1
                for (year in selectedSeasonYear downTo endYear)
                    add(year)
            }.forEach { currentYear ->
                val title = (currentYear - 1).toString().takeLast(2) + "/" + currentYear.toString().takeLast(2)
                // Seasons are matched by comparing seasonYear as a string against the year's plain
                // digits. The first match wins when there are duplicates. A season with no entry
                // gives a null value for that slot.
                val valuePreviousYear = seasonRankingsList.firstOrNull { it.seasonYear == (currentYear - 1).toString() }?.totalPoints
                val valueNextYear = seasonRankingsList.firstOrNull { it.seasonYear == (currentYear + 1).toString() }?.totalPoints
                val valueCurrentYear = seasonRankingsList.firstOrNull { it.seasonYear == currentYear.toString() }?.totalPoints
                add(
                    GraphItemData(
                        currentValue = valueCurrentYear,
                        previousValue = valuePreviousYear,
                        nextValue = valueNextYear,
                        subtitleLineOne = title,
                        subtitleLineTwo = null
                    )
                )
            }
        }

        // The loop adds one item per year, so graphData is empty only when historyYearSize is zero
        // or less; null is returned only if there is also no edge-case info.
        if (edgeCaseInfoData == null && graphData.isEmpty()) return null

        // The header's plural count is the number of graph items, which equals historyYearSize
        // when that is positive.
        return CoefficientsUiDataModel.GraphExpandedData(
            graphData = graphData.toList(),
            header = BreakdownRankHeaderData(
                titleResId = R.plurals.coefficient_title_year_breakdown,
                numberOfYears = graphData.size,
            ),
            edgeCaseInfoData = edgeCaseInfoData
        )
    }
}
