/*
 * Builds the header row and the per-row cells of a league standings table from remote config and
 * leaderboard data. getStatsColumnHeaders picks a column list from the store's config by dropdown
 * kind (phase, matchday or latest) and by league type. It keeps only visible columns with a known
 * id and applies matchday-based sorting and hiding rules. getStatsColumn then walks those headers
 * in order and, for one LeaderboardItem, builds a display title, an optional subtitle, a sort
 * value and a width for each header, so headers must be built before any row. The column ids in
 * the companion object are the shared keys: ColumnMeta.colId is matched to pick headers, and
 * header ids are matched to pick cell content.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.ColumnMeta
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.BOOSTER_SORTING_STATE
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.SortingUnit
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.StandingItemTitle
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.StandingStatsColumn
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme
import javax.inject.Inject

/**
 * The injected Store is the only shared state here; it supplies the column config, the
 * unlimited-transfer matchday list and every translated label used below.
 */
class StandingStatsColumnDataProvider @Inject constructor(
    private val store: Store,
) {
    /**
     * The COL_ ids are matched both against ColumnMeta.colId when building headers and against
     * header ids when building cells, so any id added here needs a branch in both getHeaderRowData
     * and getStatsColumn or it falls to their fallbacks.
     */
    companion object {
        const val COL_RANK = "rank"
        const val COL_TOT_PTS = "tot_pts"
        const val COL_PHASE_PTS = "phase_pts"
        const val COL_MD_SUBS = "md_subs"
        const val COL_MD_TOP_PERFORMER = "md_top_performer"
        const val COL_MD_TRANSFERS = "md_transfers"
        const val COL_MD_PTS = "md_pts"
        const val COL_LIMITLESS = "limitless"
        const val COL_WILDCARD = "wildcard"
        const val COL_MD_PTS_PER_EURO = "md_pts_per_euro"
        /**
         * Lowest week id at which header sorting may stay enabled; with weekId 0 every header is
         * forced to non-sortable.
         */
        private const val FIRST_MD = 1
        /**
         * Width used for any column whose id has no entry in the widthMap passed to
         * getStatsColumn.
         */
        private val DEFAULT_COLUMN_WIDTH = 90.dp
    }

    /**
     * Produces exactly one StandingStatsColumn per header, in the same order as headerRowDataList,
     * so the cells line up with the headers. Ids with no matching branch still get a "-" cell
     * rather than being dropped, which keeps the count equal.
     */
    fun getStatsColumn(
        useOverallPoints: Boolean,
        lBDropDownData: LBDropDownData?,
        leaderboardItem: LeaderboardItem,
        headerRowDataList: List<ToggleableHeaderRowData>,
        widthMap: Map<String, Dp>,
        shouldShowCrownForHeadToHead: Boolean,
    ): List<StandingStatsColumn> {
        // map keeps the header order, so column order is decided entirely by getStatsColumnHeaders
        // and the config it reads.
        return headerRowDataList.map { rowData ->
            val title: StandingItemTitle
            // title and value are declared without a value, so Kotlin requires every branch of the
            // when below to assign both; a new branch that forgets one will not compile.
            val value: SortingUnit
            // Stays null unless a branch sets it, which only the top performer, points per euro
            // and "Played" booster branches do.
            var subTitle: String? = null
            when (rowData.id) {
                // The rank is shown as the raw string but sorted as a number, so "12" displays as
                // 12 and sorts as 12.0. A null or empty rank shows "-" and a non-numeric one sorts
                // as 0.0.
                COL_RANK -> {
                    title = StandingItemTitle.TextWithBackground(
                        leaderboardItem.overAllRank.takeUnless { it.isNullOrEmpty() } ?: "-",
                        uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                        Color.Transparent,
                    )
                    value = SortingUnit.Number(leaderboardItem.overAllRank?.toDoubleOrNull() ?: 0.0)
                }

                COL_TOT_PTS -> {
                    // overallPoints wins. overAllPoints is read only when overallPoints is null
                    // or not a number. When both fail the cell shows "-" and sorts as 0.0.
                    val overAllPoints =
                        leaderboardItem.overallPoints?.toDoubleOrNull() ?: leaderboardItem.overAllPoints?.toDoubleOrNull()
                    // scaleTo can yield null here, in which case the cell shows "-" while the sort
                    // value still holds the parsed number.
                    title = StandingItemTitle.Text(overAllPoints?.scaleTo() ?: "-")
                    value = SortingUnit.Number(overAllPoints ?: 0.0)
                }

                // Same text-plus-parsed-number pattern as rank, reading the matchday substitutions
                // count.
                COL_MD_SUBS -> {
                    title = StandingItemTitle.TextWithBackground(
                        leaderboardItem.mdSubs.takeUnless { it.isNullOrEmpty() } ?: "-",
                        uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                        Color.Transparent,
                    )
                    value = SortingUnit.Number(leaderboardItem.mdSubs?.toDoubleOrNull() ?: 0.0)
                }

                COL_MD_TOP_PERFORMER -> {
                    // Parsed once and reused for the title, the sort value and the decision
                    // whether to show a subtitle.
                    val tpPointsValue = leaderboardItem.topPerformerValue?.toDoubleOrNull()
                    // The title is "-" when there is no top performer id or when the value does
                    // not parse. The sort value and subtitle depend only on the parsed value, so a
                    // numeric value with an empty id still sorts by its number and still shows a
                    // subtitle.
                    title = StandingItemTitle.TextWithBackground(
                        when {
                            leaderboardItem.topPerformerId.isNullOrEmpty() -> "-"
                            tpPointsValue == null -> "-"
                            else -> tpPointsValue.scaleTo() ?: "-"
                        },
                        uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                        Color.Transparent,
                    )
                    value = SortingUnit.Number(tpPointsValue ?: 0.0)
                    // The subtitle is the top performer text plus a trailing space, with "(c)"
                    // appended when the top performer id equals the matchday captain id. For
                    // example, id "55" with mdCaptain "55" gives "<topPerformer> (c)". A value
                    // that does not parse gives no subtitle at all.
                    subTitle =
                        if (tpPointsValue != null) "${leaderboardItem.topPerformer} " + if (leaderboardItem.topPerformerId == leaderboardItem.mdCaptain) "(c)" else "" else null
                }

                // The title reads "∞" instead of the count when the selected matchday is the first
                // one, or is in the config's unlimitedTransferMDs, or is the matchday on which
                // this user played the wildcard or limitless booster (flag "1"). An empty or null
                // count shows "-" before any of those checks.
                COL_MD_TRANSFERS -> {
                    title = StandingItemTitle.TextWithBackground(
                        when {
                            leaderboardItem.mdTransfers.isNullOrEmpty() -> "-"
                            (lBDropDownData?.mdId == 1 || (store.config?.unlimitedTransferMDs?.contains(lBDropDownData?.mdId) == true) || (
                                leaderboardItem.wildCardMD == lBDropDownData?.mdId.toString() &&
                                    leaderboardItem.userWildCard == "1"
                                ) || (
                                leaderboardItem.limitlessMD == lBDropDownData?.mdId.toString() &&
                                    leaderboardItem.userLimitless == "1"
                                )) -> "∞"

                            else -> leaderboardItem.mdTransfers
                        },
                        uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                        Color.Transparent,
                    )
                    // The sort value always comes from the raw transfer count, so a cell shown as
                    // "∞" still sorts by its stored number, or 0.0 if that is not numeric.
                    value = SortingUnit.Number(leaderboardItem.mdTransfers?.toDoubleOrNull() ?: 0.0)
                }

                // Chooses the points source from the flag and the dropdown kind. With
                // useOverallPoints, an overall dropdown reads currentGamedayPoints and every other
                // kind reads overallPoints. Without it, overall reads currentGamedayPoints, phase
                // reads phasePoints and anything else reads gamedayPoints.
                COL_MD_PTS -> {
                    val points: Double?
                    val rawPoints: Double?
                    when (useOverallPoints) {
                        true ->
                            when {
                                // The overall dropdown is tested before the phase one, so a
                                // dropdown flagged as both takes currentGamedayPoints.
                                lBDropDownData?.isOverall == true -> {
                                    rawPoints = leaderboardItem.currentGamedayPoints?.toDoubleOrNull()
                                    points = rawPoints
                                }

                                lBDropDownData?.isPhase == true -> {
                                    rawPoints = leaderboardItem.overallPoints?.toDoubleOrNull()
                                    points = rawPoints
                                }

                                else -> {
                                    rawPoints = leaderboardItem.overallPoints?.toDoubleOrNull()
                                    points = rawPoints
                                }
                            }

                        false ->
                            when {
                                lBDropDownData?.isOverall == true -> {
                                    rawPoints = leaderboardItem.currentGamedayPoints?.toDoubleOrNull()
                                    points = rawPoints
                                }

                                lBDropDownData?.isPhase == true -> {
                                    rawPoints = leaderboardItem.phasePoints?.toDoubleOrNull()
                                    points = rawPoints
                                }

                                else -> {
                                    rawPoints = leaderboardItem.gamedayPoints?.toDoubleOrNull()
                                    points = rawPoints
                                }
                            }
                    }

                    // For head-to-head rows the points text gets the crown icon; otherwise it is
                    // plain text. Either way, points that do not parse show "-".
                    title = when {
                        shouldShowCrownForHeadToHead -> StandingItemTitle.TextWithIcon(
                            R.drawable.uclfantasy_ic_crown,
                            points?.scaleTo() ?: "-",
                        )

                        else -> StandingItemTitle.Text(points?.scaleTo() ?: "-")
                    }
                    // Unparseable or missing points sort as 0.0, so such rows sit with genuine
                    // zero scores.
                    value = SortingUnit.Number(rawPoints ?: 0.0)
                }

                // Reads overallPoints when useOverallPoints is set and phasePoints otherwise, with
                // the same "-" and 0.0 fallbacks as total points.
                COL_PHASE_PTS -> {
                    val overAllPoints =
                        when (useOverallPoints) {
                            true -> leaderboardItem.overallPoints?.toDoubleOrNull()
                            else -> leaderboardItem.phasePoints?.toDoubleOrNull()
                        }
                    title = StandingItemTitle.Text(overAllPoints?.scaleTo() ?: "-")
                    value = SortingUnit.Number(overAllPoints ?: 0.0)
                }

                // Three booster states are checked in order. Active means the booster was played
                // on the matchday currently selected in the dropdown, compared as strings. Played
                // means it was used on some other matchday. Anything else, including a null flag,
                // counts as not played.
                COL_LIMITLESS -> {
                    when {
                        leaderboardItem.userLimitless == "1" && leaderboardItem.limitlessMD == lBDropDownData?.mdId?.toString() -> {
                            // theme and uclTheme name the same imported theme object; only the
                            // active state uses the SM style and a support colour background, and
                            // the other states keep the regular text on a transparent background.
                            title =
                                StandingItemTitle.TextWithBackground(
                                    store.getTranslation(
                                        "booster_state_active_label",
                                    ) { "Active" },
                                    theme.typography.SM.copy(color = theme.colors.neutral.text05),
                                    theme.colors.support.support05,
                                )
                            value = SortingUnit.BoosterState(BOOSTER_SORTING_STATE.ACTIVE)
                        }

                        leaderboardItem.userLimitless == "1" -> {
                            title =
                                StandingItemTitle.TextWithBackground(
                                    store.getTranslation(
                                        "booster_state_played_label",
                                    ) { "Played" },
                                    uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                                    Color.Transparent,
                                )
                            // The subtitle is the translation looked up by "md" plus the stored
                            // matchday, for example limitlessMD "3" gives key "md3". No fallback
                            // text is passed here, unlike the labels above.
                            subTitle =
                                store.getTranslation(
                                    "md" + leaderboardItem.limitlessMD,
                                )
                            // Booster cells sort by state rather than by number, so this column
                            // orders rows as active, played or not played.
                            value = SortingUnit.BoosterState(BOOSTER_SORTING_STATE.PLAYED)
                        }

                        else -> {
                            title =
                                StandingItemTitle.TextWithBackground(
                                    store.getTranslation(
                                        "booster_state_not_played_label",
                                    ) { "Not played yet" },
                                    uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                                    Color.Transparent,
                                )
                            value = SortingUnit.BoosterState(BOOSTER_SORTING_STATE.NOT_PLAYED)
                        }
                    }
                }

                // Mirrors the limitless branch, reading the wildcard flag and matchday instead,
                // with the same three states and the same translation keys.
                COL_WILDCARD -> {
                    when {
                        // The selected matchday is converted with ?.toString(), so a null dropdown
                        // compares against null rather than against a string.
                        leaderboardItem.userWildCard == "1" && leaderboardItem.wildCardMD == lBDropDownData?.mdId?.toString() -> {
                            title =
                                StandingItemTitle.TextWithBackground(
                                    store.getTranslation(
                                        "booster_state_active_label",
                                    ) { "Active" },
                                    theme.typography.SM.copy(color = theme.colors.neutral.text05),
                                    theme.colors.support.support05,
                                )
                            value = SortingUnit.BoosterState(BOOSTER_SORTING_STATE.ACTIVE)
                        }

                        leaderboardItem.userWildCard == "1" -> {
                            title =
                                StandingItemTitle.TextWithBackground(
                                    store.getTranslation(
                                        "booster_state_played_label",
                                    ) { "Played" },
                                    uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                                    Color.Transparent,
                                )
                            // Same "md" plus matchday key scheme as the limitless subtitle, using
                            // wildCardMD.
                            subTitle =
                                store.getTranslation(
                                    "md" + leaderboardItem.wildCardMD,
                                )
                            value = SortingUnit.BoosterState(BOOSTER_SORTING_STATE.PLAYED)
                        }

                        else -> {
                            title =
                                StandingItemTitle.TextWithBackground(
                                    store.getTranslation(
                                        "booster_state_not_played_label",
                                    ) { "Not played yet" },
                                    uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                                    Color.Transparent,
                                )
                            value = SortingUnit.BoosterState(BOOSTER_SORTING_STATE.NOT_PLAYED)
                        }
                    }
                }

                // Mirrors the top performer branch. A missing or non-numeric value shows "-" and
                // sorts as 0.0, and it then gets no subtitle.
                COL_MD_PTS_PER_EURO -> {
                    val pointsPerEuro = leaderboardItem.mdPointsPerEuroValue?.toDoubleOrNull()
                    title =
                        StandingItemTitle.TextWithBackground(
                            pointsPerEuro?.scaleTo() ?: "-",
                            uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text01),
                            Color.Transparent,
                        )
                    value = SortingUnit.Number(pointsPerEuro ?: 0.0)
                    // The subtitle is the mdPointsPerEuro text plus a space, with "(c)" when
                    // mdPointsPerEuroId equals the matchday captain id.
                    subTitle =
                        if (pointsPerEuro != null) "${leaderboardItem.mdPointsPerEuro} " + if (leaderboardItem.mdPointsPerEuroId == leaderboardItem.mdCaptain) "(c)" else "" else null
                }

                else -> {
                    // Unknown header ids still produce a cell, so the row keeps one cell per
                    // header.
                    title = StandingItemTitle.Text("-")
                    value = SortingUnit.Number(0.0)
                }
            }

            // The width comes from the caller's map keyed by header id, for example a missing
            // "rank" entry gives 90.dp.
            StandingStatsColumn(
                headerId = rowData.id,
                smallText = subTitle,
                largeText = title,
                sortingValue = value,
                width = widthMap[rowData.id] ?: DEFAULT_COLUMN_WIDTH,
            )
        }
    }

    /**
     * Returns an empty list when the config is not loaded yet, so callers must tolerate no
     * headers. Otherwise the result depends on the config lists chosen below and on weekId.
     */
    fun getStatsColumnHeaders(
        isPrivateLeague: Boolean,
        isPublicLeague: Boolean,
        weekId: Int,
        selectedDropdown: LBDropDownData,
        isPrivateLeagueHasMoreThan15Members: Boolean,
    ): List<ToggleableHeaderRowData> {
        val config = store.config ?: return listOf()
        // The dropdown kind is checked first (phase, then matchday, then latest as the default),
        // and then the league type. Public wins if both league flags are set. A league that is
        // neither public nor a small private one, including one with both flags false, gets the
        // more-than-15-members list.
        val filterdColumnMetaList =
            when {
                selectedDropdown.isPhase -> {
                    when {
                        // A null standingColumns or a null list collapses to an empty list through
                        // orEmpty(), so a missing config section yields no headers instead of
                        // failing.
                        isPublicLeague -> config.standingColumns?.publicLeagueColumns?.phase.orEmpty()
                        isPrivateLeague && !isPrivateLeagueHasMoreThan15Members ->
                            config.standingColumns?.privateLeagueLessThan15Members
                                ?.phase
                                .orEmpty()

                        else -> config.standingColumns?.privateLeagueMoreThan15Members?.phase.orEmpty()
                    }
                }

                // The matchday dropdown reads the previousMd lists. toMutableList only changes the
                // list type, and the contents match the config order.
                selectedDropdown.isMd -> {
                    when {
                        isPublicLeague ->
                            config.standingColumns
                                ?.publicLeagueColumns
                                ?.previousMd.orEmpty()
                                .toMutableList()

                        isPrivateLeague && !isPrivateLeagueHasMoreThan15Members ->
                            config.standingColumns?.privateLeagueLessThan15Members
                                ?.previousMd
                                .orEmpty()
                                .toMutableList()

                        else ->
                            config.standingColumns
                                ?.privateLeagueMoreThan15Members
                                ?.previousMd
                                .orEmpty()
                                .toMutableList()
                    }
                }

                else -> {
                    // Any dropdown that is neither phase nor matchday reads the latestMd lists.
                    when {
                        isPublicLeague -> config.standingColumns?.publicLeagueColumns?.latestMd.orEmpty()
                        isPrivateLeague && !isPrivateLeagueHasMoreThan15Members ->
                            config.standingColumns?.privateLeagueLessThan15Members?.latestMd.orEmpty()

                        else -> config.standingColumns?.privateLeagueMoreThan15Members?.latestMd.orEmpty()
                    }
                }
            }

        // The lazy pipeline keeps config order throughout. It drops hidden columns, then turns
        // each remaining column into a header and drops ids getHeaderRowData does not know. After
        // that it applies the week-based sorting rule, then the week-based hiding rule.
        return filterdColumnMetaList.asSequence().filter { getColumnVisibility(it) }
                .map { columnMeta -> getHeaderRowData(selectedDropdown, columnMeta) }.filterNotNull().map { headerRowData ->
                    val isSortingEnable = weekId >= FIRST_MD && headerRowData.isSortingEnable
                    headerRowData.copy(
                        isSortingEnable = isSortingEnable,
                    )
                }.mapNotNull { headerRowData ->
                    when {
                        // weekId 0 or below keeps only the matchday points header. At weekId 1 or
                        // below total points is also removed. So weekId 0 leaves at most md_pts,
                        // weekId 1 keeps everything except tot_pts, and weekId 2 keeps all visible
                        // known columns.
                        weekId > 0 || headerRowData.id == COL_MD_PTS -> {
                            if (weekId <= 1 && headerRowData.id == COL_TOT_PTS) {
                                null
                            } else {
                                headerRowData
                            }
                        }

                        else -> null
                    }
                }.toList()
    }

    /**
     * Each known id yields a header whose order is DESC only when the column is both sortable and
     * the config's default selection; every other header starts unsorted. Unknown ids return null
     * so the caller can drop them.
     */
    private fun getHeaderRowData(
        lbDropDownData: LBDropDownData,
        columnMeta: ColumnMeta,
    ): ToggleableHeaderRowData? {
        return when (columnMeta.colId) {
            // The text comes from the column's translation key, with the English label passed in
            // the trailing lambda.
            COL_MD_TRANSFERS ->
                ToggleableHeaderRowData(
                    id = COL_MD_TRANSFERS,
                    text = store.getTranslation(columnMeta.transKey) { "MD Transfers" },
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            COL_MD_PTS_PER_EURO ->
                ToggleableHeaderRowData(
                    id = COL_MD_PTS_PER_EURO,
                    text = store.getTranslation(columnMeta.transKey) { "MD pts per €1M" },
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            COL_TOT_PTS ->
                ToggleableHeaderRowData(
                    id = COL_TOT_PTS,
                    text = store.getTranslation(columnMeta.transKey) { "Total pts" },
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            // Matchday points take their header text from the dropdown's mdLabel rather than from
            // a translation key, so the label follows the selected dropdown.
            COL_MD_PTS ->
                ToggleableHeaderRowData(
                    id = COL_MD_PTS,
                    text = lbDropDownData.mdLabel,
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            // Phase points also use the dropdown's mdLabel as header text, the same as matchday
            // points.
            COL_PHASE_PTS ->
                ToggleableHeaderRowData(
                    id = COL_PHASE_PTS,
                    text = lbDropDownData.mdLabel,
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            COL_MD_TOP_PERFORMER ->
                ToggleableHeaderRowData(
                    id = COL_MD_TOP_PERFORMER,
                    text = store.getTranslation(columnMeta.transKey) { "MD top performer" },
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            // Like every branch here, rank defaults to DESC when it is sortable and selected by
            // default.
            COL_RANK ->
                ToggleableHeaderRowData(
                    id = COL_RANK,
                    text = store.getTranslation(columnMeta.transKey) { "Rank" },
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            COL_MD_SUBS ->
                ToggleableHeaderRowData(
                    id = COL_MD_SUBS,
                    text = store.getTranslation(columnMeta.transKey) { "MD subs" },
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            // Both booster headers (this one and wildcard below) follow the same pattern. Their
            // cells sort by BoosterState rather than by number.
            COL_LIMITLESS ->
                ToggleableHeaderRowData(
                    id = COL_LIMITLESS,
                    text = store.getTranslation(columnMeta.transKey) { "Limitless" },
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            COL_WILDCARD ->
                ToggleableHeaderRowData(
                    id = COL_WILDCARD,
                    text = store.getTranslation(columnMeta.transKey) { "Wildcard" },
                    activeTextStyle = TextStyle(color = uclTheme.colors.base.interaction),
                    inactiveTextStyle = TextStyle(color = uclTheme.colors.neutral.text02),
                    order =
                        if (columnMeta.sorting && columnMeta.isDefaultSelected) {
                            Order.DESC
                        } else {
                            null
                        },
                    isSortingEnable = columnMeta.sorting,
                )

            else -> null
        }
    }

    /**
     * Filter predicate for the header pipeline; only the config's visible flag decides whether a
     * column is kept.
     */
    private fun getColumnVisibility(column: ColumnMeta): Boolean {
        return column.visible
    }
}
