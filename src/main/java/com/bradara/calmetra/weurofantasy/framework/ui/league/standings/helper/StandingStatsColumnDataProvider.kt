/*
 * Turns the standings column setup held in the store into header rows and per-entry cells for a
 * league leaderboard table. getStatsColumnHeaders chooses a column list by dropdown kind and
 * league kind, keeps the visible columns it knows, and builds headers with labels and a default
 * sort. It then turns off sorting and hides columns for early matchdays. getStatsColumn takes
 * those headers with one leaderboard item and returns one cell per header, in the same order, each
 * with a display title, a sort value, an optional sorting label and a width. The column id strings
 * in the companion object link the two methods and match the colId values read from config.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.standings.helper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.Theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.weurofantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.weurofantasy.framework.ui.CollectionStringUtils
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.BOOSTER_SORTING_STATE
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.SortingUnit
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.StandingItemTitle
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.StandingStatsColumn
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected store; config and translations are read from it
 * again on every call, so results follow the store's current contents.
 */
class StandingStatsColumnDataProvider @Inject constructor(
    private val store: Store
) {

    /**
     * Column ids compared against each config entry's colId and against each header id when cells
     * are built; a config id that matches none of the header branches never produces a column.
     */
    companion object {
        const val COL_LIMITLESS = "limitless"
        const val COL_WILDCARD = "wildcard"
        const val COL_TOT_PTS = "tot_pts"
        const val COL_MD_PTS = "md_pts"
        const val COL_PHASE_PTS = "phase_pts"
        const val COL_RANK = "rank"
        const val COL_MD_TOP_PERFORMER = "md_top_performer"
        const val COL_MD_SUBS = "md_subs"
        const val COL_MD_TRANSFERS = "md_transfers"
        const val COL_MD_PTS_PER_EURO = "md_pts_per_euro"

        /**
         * Matchday number from which sorting is allowed; transfers also show as unlimited on this
         * matchday.
         */
        private const val FIRST_MD = 1
        /**
         * Width used when the caller's width map has no entry for a column id.
         */
        private val DEFAULT_COLUMN_WIDTH = 90.dp
    }

    /**
     * Returns the header row for the standings table; the order of the result is the order of the
     * chosen config list after hidden and unknown columns are dropped.
     */
    fun getStatsColumnHeaders(
        isPrivateFriendsLeague: Boolean,
        hasUnifiedStandings: Boolean,
        mdId: Int,
        selectedDropdown: LBDropDownData,
        hasMoreThan15Members: Boolean
    ): List<ToggleableHeaderRowData> {
        // Picks one of nine config lists: the dropdown kind chooses phase, previousMd or latestMd,
        // and the league kind chooses the set. A null config, or a null link anywhere in the
        // chain, gives an empty list and so no headers.
        val standingColumByPhasei = store.config?.let {
            when {
                // isPhase is tested before isMd, so a dropdown that reports both is treated as a
                // phase view; one that reports neither uses the latest-matchday columns.
                selectedDropdown.isPhase -> {
                    // Unified standings take priority over the member count and the private flag.
                    if (hasUnifiedStandings) {
                        it.standingColumns?.publicLeagueColumns?.phase
                    }
                    else if (isPrivateFriendsLeague && !hasMoreThan15Members) {
                        it.standingColumns?.privateLeagueLessThan15Members?.phase
                    } else
                        it.standingColumns?.privateLeagueMoreThan15Members?.phase
                }

                selectedDropdown.isMd -> {
                    if (hasUnifiedStandings) {
                        it.standingColumns?.publicLeagueColumns?.previousMd
                    }
                    else if (isPrivateFriendsLeague && !hasMoreThan15Members) {
                        it.standingColumns?.privateLeagueLessThan15Members?.previousMd
                    } else
                        it.standingColumns?.privateLeagueMoreThan15Members?.previousMd
                }

                else -> {
                    if (hasUnifiedStandings) {
                        it.standingColumns?.publicLeagueColumns?.latestMd
                    } else if (isPrivateFriendsLeague && !hasMoreThan15Members) {
                        it.standingColumns?.privateLeagueLessThan15Members?.latestMd
                    } else
                        it.standingColumns?.privateLeagueMoreThan15Members?.latestMd
                }
            }
        } ?: emptyList()
        // Visible entries are mapped to headers; any colId without a branch below, the limitless
        // and per-euro ids included, maps to null and is removed by filterNotNull.
        return standingColumByPhasei.asSequence()
            .filter { it.visible }
            .map {
                when (it.colId) {
                    // Each header gets a descending default order only when its config entry is
                    // both sortable and the default selection; otherwise no column starts sorted.
                    COL_WILDCARD -> {
                        ToggleableHeaderRowData(
                            id = COL_WILDCARD,
                            text = store.getTranslation(it.transKey) { "Wildcard" },
                            textColor = TextStyle(
                                color = CollectionStringUtils.headerTitleColor()
                            ),
                            valueColor = TextStyle(
                                color = ColorTokens.headerSubtitleColor()
                            ),
                            sortingOrder = if (it.sorting && it.isDefaultSelected) Order.DESC else null,
                            isSortingEnable = it.sorting
                        )
                    }

                    COL_TOT_PTS -> {
                        ToggleableHeaderRowData(
                            id = COL_TOT_PTS,
                            text = store.getTranslation(it.transKey) { "Total pts" },
                            textColor = TextStyle(
                                color = CollectionStringUtils.headerTitleColor()
                            ),
                            valueColor = TextStyle(
                                color = ColorTokens.headerSubtitleColor()
                            ),
                            sortingOrder = if (it.sorting && it.isDefaultSelected) Order.DESC else null,
                            isSortingEnable = it.sorting
                        )
                    }

                    // Matchday and phase points take their label from the dropdown's mdLabel
                    // rather than from a translation key, so the header text follows the selected
                    // period.
                    COL_MD_PTS -> {
                        ToggleableHeaderRowData(
                            id = COL_MD_PTS,
                            text = selectedDropdown.mdLabel,
                            textColor = TextStyle(
                                color = CollectionStringUtils.headerTitleColor()
                            ),
                            valueColor = TextStyle(
                                color = ColorTokens.headerSubtitleColor()
                            ),
                            sortingOrder = if (it.sorting && it.isDefaultSelected) Order.DESC else null,
                            isSortingEnable = it.sorting
                        )
                    }

                    COL_PHASE_PTS -> {
                        ToggleableHeaderRowData(
                            id = COL_PHASE_PTS,
                            text = selectedDropdown.mdLabel,
                            textColor = TextStyle(
                                color = CollectionStringUtils.headerTitleColor()
                            ),
                            valueColor = TextStyle(
                                color = ColorTokens.headerSubtitleColor()
                            ),
                            sortingOrder = if (it.sorting && it.isDefaultSelected) Order.DESC else null,
                            isSortingEnable = it.sorting
                        )
                    }

                    COL_RANK -> {
                        ToggleableHeaderRowData(
                            id = COL_RANK,
                            text = store.getTranslation(it.transKey) { "Rank" },
                            textColor = TextStyle(
                                color = CollectionStringUtils.headerTitleColor()
                            ),
                            valueColor = TextStyle(
                                color = ColorTokens.headerSubtitleColor()
                            ),
                            sortingOrder = if (it.sorting && it.isDefaultSelected) Order.DESC else null,
                            isSortingEnable = it.sorting
                        )
                    }

                    COL_MD_SUBS -> {
                        ToggleableHeaderRowData(
                            id = COL_MD_SUBS,
                            text = store.getTranslation(it.transKey) { "MD subs" },
                            textColor = TextStyle(
                                color = CollectionStringUtils.headerTitleColor()
                            ),
                            valueColor = TextStyle(
                                color = ColorTokens.headerSubtitleColor()
                            ),
                            sortingOrder = if (it.sorting && it.isDefaultSelected) Order.DESC else null,
                            isSortingEnable = it.sorting
                        )
                    }

                    COL_MD_TOP_PERFORMER -> {
                        ToggleableHeaderRowData(
                            id = COL_MD_TOP_PERFORMER,
                            text = store.getTranslation(it.transKey) { "MD top performer" },
                            textColor = TextStyle(
                                color = CollectionStringUtils.headerTitleColor()
                            ),
                            valueColor = TextStyle(
                                color = ColorTokens.headerSubtitleColor()
                            ),
                            sortingOrder = if (it.sorting && it.isDefaultSelected) Order.DESC else null,
                            isSortingEnable = it.sorting
                        )
                    }

                    COL_MD_TRANSFERS -> {
                        ToggleableHeaderRowData(
                            id = COL_MD_TRANSFERS,
                            text = store.getTranslation(it.transKey) { "MD Transfers" },
                            textColor = TextStyle(
                                color = CollectionStringUtils.headerTitleColor()
                            ),
                            valueColor = TextStyle(
                                color = ColorTokens.headerSubtitleColor()
                            ),
                            sortingOrder = if (it.sorting && it.isDefaultSelected) Order.DESC else null,
                            isSortingEnable = it.sorting
                        )
                    }

                    else -> null
                }
            }
            .filterNotNull()
            // Sorting is only possible from the first matchday on
            .map { it.copy(isSortingEnable = mdId >= FIRST_MD && it.isSortingEnable) }
            // Early matchdays hide the columns that carry no information yet
            .map {
                // mdId 0 or below keeps only the matchday points column, and mdId 1 also drops
                // total points. Example with [rank, md_pts, tot_pts]: mdId 0 gives [md_pts], mdId
                // 1 gives [rank, md_pts], mdId 2 keeps all three.
                if ((mdId <= 0 && it.id != COL_MD_PTS) ||
                    (mdId <= 1 && it.id == COL_TOT_PTS)
                ) {
                    null
                } else {
                    it
                }
            }
            .filterNotNull()
            .toList()

    }

    /**
     * Builds one cell per header for a single leaderboard item; the display title and the sort
     * value are worked out separately, so a change to a column's data source has to be made in
     * both when blocks.
     */
    fun getStatsColumn(
        isPhaseLeague: Boolean,
        selectedDropDown: LBDropDownData?,
        leaderboardItem: LeaderboardItem,
        headerRowDataList: List<ToggleableHeaderRowData>,
        widthMap: Map<String, Dp>,
        showPointsIcon: Boolean
    ): List<StandingStatsColumn> {
        // The result has the same length and order as headerRowDataList, so cells line up with the
        // header row.
        return headerRowDataList.map { header ->

            var sortingLabel: String? = null
            // Only the wildcard branch changes this; it is read back only for the wildcard sort
            // value.
            var boosterState = BOOSTER_SORTING_STATE.NOT_PLAYED
            // Maps each column id to what the cell shows; missing or unparsable numbers show as
            // "-".
            val itemTitle: StandingItemTitle = when (header.id) {
                COL_WILDCARD -> {
                    // Active means the wildcard was used in the selected matchday: wildCardMD must
                    // equal the dropdown's mdId as text, for example "4" with mdId 4.
                    if (leaderboardItem.userWildCard == "1" &&
                        leaderboardItem.wildCardMD == selectedDropDown?.mdId?.toString()
                    ) {
                        boosterState = BOOSTER_SORTING_STATE.ACTIVE
                        StandingItemTitle.TextWithBackground(
                            text = store.getTranslation("booster_state_active_label") { "Active" },
                            textStyle = Theme.typography.SM.copy(color = Theme.colors.neutral.text05),
                            backgroundColor = Theme.colors.support.support05
                        )
                    } else if (leaderboardItem.userWildCard == "1") {
                        // Used in another matchday: the cell shows Played and the sorting label is
                        // the translation for "md" plus that matchday, for example key "md3" when
                        // wildCardMD is "3".
                        boosterState = BOOSTER_SORTING_STATE.PLAYED
                        val title = StandingItemTitle.TextWithBackground(
                            text = store.getTranslation("booster_state_played_label") { "Played" },
                            textStyle = CollectionStringUtils.statsCellTextStyle().copy(color = ColorTokens.cellTextColor()),
                            backgroundColor = Color.m
                        )
                        sortingLabel = store.getTranslation("md${leaderboardItem.wildCardMD}")
                        title
                    } else {
                        boosterState = BOOSTER_SORTING_STATE.NOT_PLAYED
                        StandingItemTitle.TextWithBackground(
                            text = store.getTranslation("booster_state_not_played_label") { "Not played yet" },
                            textStyle = CollectionStringUtils.statsCellTextStyle().copy(color = ColorTokens.cellTextColor()),
                            backgroundColor = Color.m
                        )
                    }
                }

                COL_TOT_PTS -> {
                    // Falls back to overAllPointsNew when overallPoints is null or not a number;
                    // if both fail, or scaleTo yields null, the cell shows "-".
                    val points = leaderboardItem.overallPoints?.toDoubleOrNull()
                        ?: leaderboardItem.overAllPointsNew?.toDoubleOrNull()
                    val knockoutText = points?.scaleTo() ?: "-"
                    StandingItemTitle.Text(
                        text = knockoutText
                    )
                }

                COL_MD_PTS -> {
                    // Phase leagues read currentGamedayPoints for the overall view and
                    // overallPoints otherwise. Other leagues read currentGamedayPoints,
                    // phasePoints or gamedayPoints for overall, phase or matchday views. With a
                    // null dropdown both isOverall and isPhase comparisons are false, so
                    // overallPoints or gamedayPoints is used.
                    val gamedayPts = when {
                        isPhaseLeague -> {
                            if (selectedDropDown?.isOverall == true) {
                                leaderboardItem.currentGamedayPoints?.toDoubleOrNull()
                            } else {
                                leaderboardItem.overallPoints?.toDoubleOrNull()
                            }
                        }
                        else -> {
                            if (selectedDropDown?.isOverall == true) {
                                leaderboardItem.currentGamedayPoints?.toDoubleOrNull()
                            } else if (selectedDropDown?.isPhase == true) {
                                leaderboardItem.phasePoints?.toDoubleOrNull()
                            } else {
                                leaderboardItem.gamedayPoints?.toDoubleOrNull()
                            }
                        }
                    }

                    // With showPointsIcon the value is shown next to the crown drawable; the
                    // number itself is the same in both forms.
                    if (showPointsIcon) {
                        StandingItemTitle.TextWithIcon(
                            icon = R.drawable.weurofantasy_ic_crown,
                            text = gamedayPts?.scaleTo() ?: "-"
                        )
                    } else {
                        val knockoutText = gamedayPts?.scaleTo() ?: "-"
                        StandingItemTitle.Text(
                            text = knockoutText
                        )
                    }
                }

                COL_PHASE_PTS -> {
                    // A phase league shows overallPoints here, while other leagues show
                    // phasePoints.
                    val checkPoints = if (isPhaseLeague) {
                        leaderboardItem.overallPoints?.toDoubleOrNull()
                    } else {
                        leaderboardItem.phasePoints?.toDoubleOrNull()
                    }
                    val knockoutText = checkPoints?.scaleTo() ?: "-"
                    StandingItemTitle.Text(
                        text = knockoutText
                    )
                }

                COL_RANK -> {
                    // A null or empty rank string shows as "-"; a non-empty rank is shown as
                    // given, without number formatting.
                    val overAllRank = leaderboardItem.overAllRank?.takeIf { it.isNotEmpty() } ?: "-"
                    StandingItemTitle.TextWithBackground(
                        text = overAllRank,
                        textStyle = CollectionStringUtils.statsCellTextStyle().copy(color = ColorTokens.cellTextColor()),
                        backgroundColor = Color.m
                    )
                }

                COL_MD_SUBS -> {
                    // Same rule as rank, applied to the matchday substitutions count.
                    val overAllRank = leaderboardItem.mdSubs?.takeIf { it.isNotEmpty() } ?: "-"
                    StandingItemTitle.TextWithBackground(
                        text = overAllRank,
                        textStyle = CollectionStringUtils.statsCellTextStyle().copy(color = ColorTokens.cellTextColor()),
                        backgroundColor = Color.m
                    )
                }

                COL_MD_TOP_PERFORMER -> {
                    val points = leaderboardItem.topPerformerValue?.toDoubleOrNull()
                    val knockoutText: String
                    // Shows "-" when there is no top performer id or its value does not parse;
                    // otherwise the value passes through scaleTo, with "-" if that returns null.
                    knockoutText = if (leaderboardItem.topPerformerId == null
                        || leaderboardItem.topPerformerId == ""
                        || points == null
                    ) {
                        "-"
                    } else {
                        points.scaleTo() ?: "-"
                    }
                    val title = StandingItemTitle.TextWithBackground(
                        text = knockoutText,
                        textStyle = CollectionStringUtils.statsCellTextStyle().copy(color = ColorTokens.cellTextColor()),
                        backgroundColor = Color.m
                    )
                    // The label is set whenever the value parses, even if the id is empty. It is
                    // the top performer's name followed by "(c)" when topPerformerId equals
                    // mdCaptain, or by a trailing space otherwise, for example "Name (c)" or "Name
                    // ".
                    sortingLabel = if (points != null) {
                        val captain = leaderboardItem.mdCaptain
                        val isCaptain =
                            if (leaderboardItem.topPerformerId == captain) "(c)" else ""

                        "${leaderboardItem.topPerformer} $isCaptain"
                    } else {
                        null
                    }
                    title
                }

                COL_MD_TRANSFERS -> {
                    val mdTransfers = leaderboardItem.mdTransfers
                    var transfer = "-"
                    // A null or empty transfer count stays "-", so the unlimited rules below apply
                    // only when a count is present.
                    if (!mdTransfers.isNullOrEmpty()) {
                        // Matchday 1 of a non-null dropdown always shows unlimited. Other
                        // matchdays show unlimited when config lists the mdId in
                        // unlimitedTransferMDs, or when the item played its wildcard or limitless
                        // booster in that matchday, for example wildCardMD "5" with userWildCard
                        // "1" on mdId 5. Otherwise the raw count is shown. With a null dropdown
                        // the id text compared is "null".
                        transfer = if (selectedDropDown == null || selectedDropDown.mdId != FIRST_MD) {
                            if (store.config?.unlimitedTransferMDs?.contains(selectedDropDown?.mdId) == true) {
                                "∞"
                            } else if ((leaderboardItem.wildCardMD == selectedDropDown?.mdId.toString()
                                        && leaderboardItem.userWildCard == "1")
                                || (leaderboardItem.limitlessMD == selectedDropDown?.mdId.toString()
                                        && leaderboardItem.userLimitless == "1")
                            ) {
                                "∞"
                            } else {
                                mdTransfers
                            }
                        } else {
                            "∞"
                        }
                    }

                    StandingItemTitle.TextWithBackground(
                        text = transfer,
                        textStyle = CollectionStringUtils.statsCellTextStyle().copy(color = ColorTokens.cellTextColor()),
                        backgroundColor = Color.m
                    )
                }

                else -> {
                    // Headers whose id has no branch show "-"; the header method never produces
                    // such ids, but other header lists could.
                    StandingItemTitle.Text("-")
                }
            }
            // Sort values mirror the title sources above, with missing or unparsable numbers
            // counting as 0.0, so such entries sort as zero rather than last.
            val sortingValue = when (header.id) {
                COL_WILDCARD -> SortingUnit.BoosterState(boosterState)

                COL_TOT_PTS -> {
                    val points = leaderboardItem.overallPoints?.toDoubleOrNull()
                        ?: leaderboardItem.overAllPointsNew?.toDoubleOrNull()
                    // Same overallPoints then overAllPointsNew fallback as the displayed total.
                    SortingUnit.Number(points ?: 0.0)
                }

                COL_MD_PTS -> {
                    // Same source choice as the displayed matchday points, including the
                    // null-dropdown cases.
                    val points = when {
                        isPhaseLeague -> {
                            if (selectedDropDown?.isOverall == true) {
                                leaderboardItem.currentGamedayPoints?.toDoubleOrNull()
                            } else {
                                leaderboardItem.overallPoints?.toDoubleOrNull()
                            }
                        }

                        else -> {
                            if (selectedDropDown?.isOverall == true) {
                                leaderboardItem.currentGamedayPoints?.toDoubleOrNull()
                            } else if (selectedDropDown?.isPhase == true) {
                                leaderboardItem.phasePoints?.toDoubleOrNull()
                            } else {
                                leaderboardItem.gamedayPoints?.toDoubleOrNull()
                            }
                        }
                    }
                    SortingUnit.Number(points ?: 0.0)
                }

                COL_PHASE_PTS -> {
                    val checkPoints = if (isPhaseLeague) {
                        leaderboardItem.overallPoints?.toDoubleOrNull()
                    } else {
                        leaderboardItem.phasePoints?.toDoubleOrNull()
                    }
                    SortingUnit.Number(checkPoints ?: 0.0)
                }

                // Rank sorts by its numeric value; a non-numeric rank string sorts as 0.0 even
                // though it is displayed as given.
                COL_RANK -> SortingUnit.Number(
                    leaderboardItem.overAllRank?.toDoubleOrNull() ?: 0.0
                )

                COL_MD_SUBS -> SortingUnit.Number(leaderboardItem.mdSubs?.toDoubleOrNull() ?: 0.0)
                // Sorts by the top performer value even when the cell shows "-" because the id is
                // missing.
                COL_MD_TOP_PERFORMER -> {
                    val points = leaderboardItem.topPerformerValue?.toDoubleOrNull()
                    SortingUnit.Number(points ?: 0.0)
                }

                // Sorts by the raw transfer count, so an entry shown as unlimited still sorts by
                // its stored number, and a non-numeric count sorts as 0.0.
                COL_MD_TRANSFERS -> SortingUnit.Number(
                    leaderboardItem.mdTransfers?.toDoubleOrNull() ?: 0.0
                )

                else -> SortingUnit.Number(0.0)
            }
            // Width comes from the caller's map by column id, falling back to the default width.
            StandingStatsColumn(
                id = header.id,
                widthInDp = widthMap[header.id]
                    ?: StandingStatsColumnDataProvider.DEFAULT_COLUMN_WIDTH,
                title = itemTitle,
                value = sortingValue,
                sortingLabel = sortingLabel
            )
        }
    }

}
